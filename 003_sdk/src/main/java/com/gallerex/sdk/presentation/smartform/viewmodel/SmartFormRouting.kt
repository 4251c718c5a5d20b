/*
 * Finishes a smart form. On the first call it records completion and, unless submission is
 * skipped, submits the answers for the active task. It then chooses the next workflow by
 * evaluating route constraints against the answers merged with risk scores. Conditional mode takes
 * the first matching route. Static mode checks a section constraint, then resolves a single match
 * or offers several for selection. No match is tracked as unmatched and emitted as
 * NoMatchingRoute.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.data.remote.model.response.RouteMode
import com.gallerex.sdk.data.remote.model.response.RouterSpec
import com.gallerex.sdk.di.WorkflowUseCaseProvider
import com.gallerex.sdk.data.remote.model.request.FormResultRequest
import com.gallerex.sdk.data.remote.model.request.FormSectionResultRequest
import com.gallerex.sdk.data.remote.model.request.QuestionAnswerRequest
import kotlinx.serialization.json.JsonPrimitive
import com.gallerex.sdk.data.remote.model.request.ResourceIds
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.smartform.router.RouteEvent
import com.gallerex.sdk.presentation.smartform.router.NoMatchingRoute
import com.gallerex.sdk.presentation.smartform.router.ShowStaticSelection
import com.gallerex.sdk.presentation.smartform.components.ConditionParser
import com.gallerex.sdk.presentation.smartform.util.RiskScoreMerger
import com.gallerex.sdk.presentation.smartform.util.WorkflowSwap
import com.gallerex.sdk.analytics.model.AnalyticsEvent2

/* ----------------------------------------------------------------------------------------------------------------
 * ROUTING
 * ---------------------------------------------------------------------------------------------------------------- */

internal suspend fun SmartFormViewModel.routeAfterSmartform(
    formStage: Stage.CustomStage.SmartForm,
    routerSpec: RouterSpec,
    workflowId: String?
) {
    // Submit the session step once, before evaluating the routes
    if (!isInitialized) {
        // The flag is set before submitting, so later calls skip submission even if the submit
        // call fails.
        isInitialized = true
        trackEvent(AnalyticsEvent2.COMPLETE_SMART_FORM)
        if (StageNavigator.skipSubmission.not()) {
            val sessionId = StageNavigator.activeTaskId
            // Builds one resource id whose result maps each section id to its answered questions,
            // looked up under "sectionId.questionId"; unanswered questions are dropped. For
            // example, answer "yes" for s1.q2 gives q2 -> ("yes", component type name).
            val sessionStepRequests =
                formStage.smartFormData.let { listOf(ResourceIds(Result.DocumentIdType.SmartFormId.type, it?.smartFormId, result = FormResultRequest(it?.smartFormId.orEmpty(), it?.sections.orEmpty().associate { s -> s.sectionId to FormSectionResultRequest(s.questions.mapNotNull { q -> answers.value["${s.sectionId}.${q.questionId}"]?.let { a -> q.questionId to QuestionAnswerRequest(JsonPrimitive(a), q.component.componentType.name) } }.toMap()) }))) }
            // Without an active task id nothing is sent, yet the stage still counts as
            // initialized.
            if (sessionId != null) {
                WorkflowUseCaseProvider().submitTaskResult(
                    sessionId,
                    SessionStepModel(workflowId.orEmpty(), resourceIds = sessionStepRequests)
                )
            }
        }
    }

    val coordinator = routerCoordinator.value
    // All route and section constraints below are evaluated against this merged map.
    val riskScoreMerge = RiskScoreMerger.mergeRiskScores(answers.value, routerSpec.riskScoresByField)

    when (routerSpec.mode) {
        RouteMode.CONDITIONAL -> {
            // Route order decides: the first route that is allowed (an empty allow-list allows
            // all) and has no constraint or a true one wins.
            val match = routerSpec.routes.firstOrNull {
                (routerSpec.allowedTemplateIds.isEmpty() || it.targetWorkflowTemplateId in routerSpec.allowedTemplateIds) &&
                        (it.constraint == null || evaluate(it.constraint, riskScoreMerge))
            }
            if (match != null) {
                val workflowEmit = WorkflowSwap(match.targetWorkflowTemplateId)
                coordinator.resolveRoute(workflowEmit.targetWorkflowTemplateId)
            } else {
                coordinator.trackRouterEvent(RouteEvent.ROUTE_UNMATCHED)
                coordinator.emit(NoMatchingRoute)
            }
        }

        RouteMode.STATIC -> run {
            // A failing section constraint rejects the whole selection before any route is
            // checked.
            if (routerSpec.sectionConstraint != null &&
                !evaluate(routerSpec.sectionConstraint, riskScoreMerge)
            ) {
                coordinator.trackRouterEvent(RouteEvent.ROUTE_UNMATCHED)
                coordinator.emit(NoMatchingRoute)
                return@run
            }

            val multipleMatches = routerSpec.routes.filter {
                (routerSpec.allowedTemplateIds.isEmpty() || it.targetWorkflowTemplateId in routerSpec.allowedTemplateIds) &&
                        (it.constraint == null || evaluate(it.constraint, riskScoreMerge))
            }

            // Exactly one match resolves at once; two or more go to the UI to choose.
            when (multipleMatches.size) {
                0 -> {
                    coordinator.trackRouterEvent(RouteEvent.ROUTE_UNMATCHED)
                    coordinator.emit(NoMatchingRoute)
                }

                1 -> coordinator.resolveRoute(multipleMatches.first().targetWorkflowTemplateId)
                else -> coordinator.emit(ShowStaticSelection(multipleMatches))
            }
        }
    }
}

/** Route constraints are read like the form's visibility constraints; one that does not parse is not met. */
private fun SmartFormViewModel.evaluate(condition: String, values: Map<String, String>) =
    runCatching { smartFormUseCases.evaluateConditionUseCase.evaluate(values.toMutableMap(), ConditionParser.parse(condition)) }.getOrDefault(false)
