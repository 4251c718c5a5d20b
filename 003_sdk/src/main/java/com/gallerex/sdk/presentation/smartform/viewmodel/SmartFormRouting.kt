package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.data.remote.model.response.RouteMode
import com.gallerex.sdk.data.remote.model.response.RouterSpec
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.SmartFormSubmitBuilder
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.smartform.router.RouteEvent
import com.gallerex.sdk.presentation.smartform.router.NoMatchingRoute
import com.gallerex.sdk.presentation.smartform.router.ShowStaticSelection
import com.gallerex.sdk.presentation.smartform.util.ConditionEvaluator
import com.gallerex.sdk.presentation.smartform.util.RiskScoreMerger
import com.gallerex.sdk.presentation.smartform.util.WorkflowSwap
import com.gallerex.sdk.analytics.model.AnalyticsEvent2

/* ----------------------------------------------------------------------------------------------------------------
 * ROUTING
 * ---------------------------------------------------------------------------------------------------------------- */

private suspend fun SmartFormViewModel.routeAfterSmartform(
    formStage: Stage.CustomStage.SmartForm,
    routerSpec: RouterSpec,
    workflowId: String?
) {
    // Submit the session step once, before evaluating the routes
    if (!isInitialized) {
        // Set before any work, so a second call never submits or tracks completion again.
        isInitialized = true
        trackEvent(AnalyticsEvent2.COMPLETE_SMART_FORM)
        // A finished navigator skips the submit, but routing below still runs.
        if (StageNavigator.finished.not()) {
            val sessionId = StageNavigator.sessionId
            val sessionStepRequests =
                SmartFormSubmitBuilder.buildSubmitRequests(formStage).takeIf { it.isNotEmpty() }
            // Without a session id no submit happens, yet routing still goes ahead.
            if (sessionId != null) {
                DependencyContainer.submitSmartFormUseCase.value.submit(
                    sessionId,
                    SessionStepModel(workflowId, sessionStepRequests)
                )
            }
        }
    }

    val coordinator = routerCoordinator.value
    // Risk scores are merged from the current answers so route constraints see the latest values.
    val riskScoreMerge = RiskScoreMerger.mergeRiskScores(answers.value, routerSpec.riskScoresByField)

    when (routerSpec.mode) {
        RouteMode.DECISION -> {
            // Decision mode takes the first route in list order that passes; later matches are
            // ignored.
            val match = routerSpec.routes.firstOrNull {
                (routerSpec.allowedTemplateIds.isEmpty() || it.targetWorkflowTemplateId in routerSpec.allowedTemplateIds) &&
                        (it.constraint == null || ConditionEvaluator.evaluate(it.constraint, riskScoreMerge))
            }
            if (match != null) {
                val workflowEmit = WorkflowSwap(match.targetWorkflowTemplateId)
                coordinator.resolveRoute(workflowEmit.targetWorkflowTemplateId)
            } else {
                coordinator.trackRouterEvent(RouteEvent.Unmatched)
                coordinator.emit(NoMatchingRoute)
            }
        }

        RouteMode.STATIC -> run {
            // A failing section constraint ends routing before any route is checked.
            if (routerSpec.sectionConstraint != null &&
                !ConditionEvaluator.evaluate(routerSpec.sectionConstraint, riskScoreMerge)
            ) {
                coordinator.trackRouterEvent(RouteEvent.Unmatched)
                coordinator.emit(NoMatchingRoute)
                return@run
            }

            // Static mode gathers every passing route, applying the same filter as decision mode.
            val multipleMatches = routerSpec.routes.filter {
                (routerSpec.allowedTemplateIds.isEmpty() || it.targetWorkflowTemplateId in routerSpec.allowedTemplateIds) &&
                        (it.constraint == null || ConditionEvaluator.evaluate(it.constraint, riskScoreMerge))
            }

            // One match routes at once; several make the user choose; none reports no matching
            // route.
            when (multipleMatches.size) {
                0 -> {
                    coordinator.trackRouterEvent(RouteEvent.Unmatched)
                    coordinator.emit(NoMatchingRoute)
                }

                1 -> coordinator.resolveRoute(multipleMatches.first().targetWorkflowTemplateId)
                else -> coordinator.emit(ShowStaticSelection(multipleMatches))
            }
        }
    }
}
