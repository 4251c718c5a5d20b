/*
 * Refreshes the workflow session for a session token and keeps StageNavigator's routing state
 * consistent across routed sub-flows. First, when a snapshot and a session token are both present,
 * the saved parent values are restored. Next, a MasterRoutingSnapshot is recorded if none exists,
 * and the session request is posted on the IO dispatcher. Finally the stages, task id and routing
 * fields are rewritten from the response, and a StagesState is published through the Ref. The
 * order matters because the snapshot captures navigator fields that the later steps overwrite.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.WorkflowSessionPost
import com.gallerex.sdk.data.remote.EncodedStrings
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.data.remote.model.response.WorkFlowSessionResponse
import com.gallerex.sdk.domain.model.StagesState
import com.gallerex.sdk.navigation.MasterRoutingSnapshot
import com.gallerex.sdk.navigation.StageNavigator
import io.ktor.client.plugins.ResponseException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshWorkflowSessionJob(
    private val repository: WorkflowRepositoryImpl,
    private val input: String,
    private val resultRef: Ref.ObjectRef<StagesState>
) {

    suspend fun run() {
        // The routing branch below leaves both values set. Here the snapshot's values are copied
        // back into the navigator, and the route, token and retries fields are then cleared.
        if (StageNavigator.getNavigationState() != null &&
            StageNavigator.getSessionToken() != null) {
            StageNavigator.setCustomerToken(
                StageNavigator.getNavigationState()!!.workflowTemplateId
            )
            StageNavigator.setFlowId(
                StageNavigator.getNavigationState()!!.workflowId
            )
            StageNavigator.setRetryCount(
                StageNavigator.getNavigationState()!!.workflowVersion
            )
            StageNavigator.setPendingStages(
                StageNavigator.getNavigationState()!!.additionalVerificationRules
            )
            // Clear followed by addAll replaces the contents of the navigator's collection in
            // place rather than assigning a new one; the same holds for the stage results below.
            StageNavigator.getStages().clear()
            StageNavigator.getStages().addAll(
                StageNavigator.getNavigationState()!!.stages
            )
            StageNavigator.getStageResults().clear()
            StageNavigator.getStageResults().putAll(
                StageNavigator.getNavigationState()!!.routerSpecByTaskId
            )
            StageNavigator.setTaskId(
                StageNavigator.getNavigationState()!!.currentTaskId
            )
            StageNavigator.setSessionRoute(null)
            StageNavigator.setSessionToken(null)
            StageNavigator.setSessionRetries(null)
            StageNavigator.stageMap.clear()
        }

        // A snapshot is recorded only when none exists, and this method never clears it, so later
        // runs keep the values captured before any routing.
        if (StageNavigator.getNavigationState() == null) {
            StageNavigator.setNavigationState(
                MasterRoutingSnapshot(
                    workflowTemplateId = StageNavigator.getCustomerToken(),
                    workflowId = StageNavigator.getFlowId(),
                    workflowVersion = StageNavigator.getRetryCount(),
                    currentTaskId = StageNavigator.getTaskId(),
                    additionalVerificationRules = StageNavigator.getPendingStages(),
                    stages = StageNavigator.getStages().toList(),
                    routerSpecByTaskId = StageNavigator.getStageResults().toMap()
                )
            )
        }

        // A ResponseException clears consent and is rethrown. Any other exception propagates with
        // consent unchanged. In both cases no navigator state below is rewritten.
        val response: WorkFlowSessionResponse = try {
            val api = repository.sessionDataSource
            val request = WorkflowSessionRequest(
                token = api.getToken(),
                sessionToken = input,
                customerToken = StageNavigator.getCustomerToken()
            )

            val url = EncodedStrings.workflowSessionUrl

            // MarkNavigationReadyAction is passed to WorkflowSessionPost as a plain callable, and
            // invoking it sets consent given.
            withContext(Dispatchers.IO) {
                WorkflowSessionPost(
                    api,
                    url,
                    MarkNavigationReadyAction,
                    request
                ).invoke()
            }
        } catch (e: ResponseException) {
            StageNavigator.clearConsentGiven()
            throw e
        }

        // Stage results are cleared only once a response has arrived.
        StageNavigator.getStageResults().clear()

        // Extract stages directly from API
        val stages = repository.toStages(response)

        // ---- SUB-FLOW ROUTING UPDATE ----

        val captureScreenTask =
            response.tasks.firstOrNull {
                it.subType == "smart_form_capture_screen"
            }
        // The next task comes from the first task whose subType is "smart_form_capture_screen". If
        // there is no such task, or it has no defaultNextTask, the task id is later set to null.
        val nextTaskId = captureScreenTask?.defaultNextTask

        // A null routedWorkflow counts as false. Before switching to the routed workflow, the
        // current template, flow id and retry count are saved into the session route, token and
        // retries fields. A later run checks the non-null session token in its restore step.
        if (response.routedWorkflow == true &&
            response.routedToWorkflowId != null
        ) {

            StageNavigator.setSessionRoute(
                StageNavigator.getCustomerToken()
            )
            StageNavigator.setSessionToken(
                StageNavigator.getFlowId()
            )
            StageNavigator.setSessionRetries(
                StageNavigator.getRetryCount()
            )
            // With no routed template id, the customer token stays the same.
            StageNavigator.setCustomerToken(
                response.routedToWorkflowTemplateId ?:
                        StageNavigator.getCustomerToken()
            )
            StageNavigator.setFlowId(
                response.routedToWorkflowId
            )
            // A null routed version leaves the retry count unchanged.
            response.routedToWorkflowVersion?.let {
                StageNavigator.setRetryCount(it.toInt())
            }
        }

        StageNavigator.setSessionId(response.id)

        StageNavigator.setPendingStages(
            response.additionalVerificationRules
        )

        // Stages are replaced in place and stageMap is emptied, so no per-stage entries from the
        // previous workflow remain.
        StageNavigator.getStages().clear()
        StageNavigator.getStages().addAll(stages)
        StageNavigator.setTaskId(nextTaskId)
        StageNavigator.stageMap.clear()

        resultRef.element = StagesState(
            stages = stages,
            designTokens = response.designTokens
        )
    }
}
