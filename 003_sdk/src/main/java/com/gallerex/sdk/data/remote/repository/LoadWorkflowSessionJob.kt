/*
 * Fetches the workflow session and records its identifiers, task results and next task on
 * StageNavigator. The resulting StagesState is published through a shared Ref that the caller
 * reads after run returns, and the same Ref is also handed to the request handler during the
 * fetch. On failure the Ref is set to an empty StagesState, so callers test for an empty stage
 * list rather than catch an exception.
 */
package com.gallerex.sdk.data.remote.repository

import android.util.Log
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.data.remote.model.response.WorkFlowSessionResponse
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.domain.model.StagesState
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.smartform.governmentid.PriorDocumentsLoader
import com.gallerex.sdk.presentation.welcome.TaskIndexUtil
import com.gallerex.sdk.data.remote.RemoteFetchers
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SerializationException
import java.io.IOException

class LoadWorkflowSessionJob(
    private val repository: WorkflowRepositoryImpl,
    private val request: WorkflowSessionRequest,
    private val resultRef: Ref.ObjectRef<StagesState>
) {

    suspend fun run() {
        try {
            val api = repository.getSessionApi()
            val response: WorkFlowSessionResponse = RemoteFetchers.fetch(
                api,
                request.path(),
                RemoteRequestHandler(resultRef)
            )

            StageNavigator.setSessionId(response.id)
            StageNavigator.setCustomerToken(response.workflowTemplateId)
            StageNavigator.setFlowId(response.workflowId)
            StageNavigator.setRetryCount(response.workflowVersion)
            StageNavigator.setPendingStages(response.additionalVerificationRules)

            val stages = repository.toStages(response)
            // The Ref is assigned before the next-task lookup below, because that lookup reads its
            // stages back.
            resultRef.element = StagesState(
                stages = stages,
                designTokens = response.designTokens
            )

            val lastCompletedTaskKey = response.lastCompletedTaskId
            StageNavigator.setDocumentId(lastCompletedTaskKey)
            StageNavigator.setSteps(
                TaskStageResultMapper.toStageResults(response.tasks)
            )

            // TaskIndexUtil.indexAfterTask gives the position of the next stage. When that
            // position is outside the list, getOrNull yields null and the last stage's task is
            // used instead. With an empty stage list, last() throws, the generic catch runs and
            // the Ref is reset to an empty StagesState.
            val lastIndex = TaskIndexUtil.indexAfterTask(resultRef.element.stages.map { it.taskId },lastCompletedTaskKey)
            val nextTaskStage = resultRef.element.stages.getOrNull(lastIndex)
            StageNavigator.setTaskId(
                nextTaskStage?.taskId ?: resultRef.element.stages.last().taskId
            )

            // Registers the documents found in the returned tasks with the
            // government ID coordinator.
            PriorDocumentsLoader.registerPriorDocuments(
                coordinator = ServiceLocator.getGovernmentIdCoordinator(),
                priorDocuments = TaskDocumentMapper.extractTaskDocuments(response.tasks)
            )

            // Consent is cleared on success and in the IO and serialization branches. The generic
            // Exception branch leaves the consent flag as it was.
            StageNavigator.clearConsentGiven()
        } catch (e: IOException) {
            StageNavigator.clearConsentGiven()
            Log.e("API_ERROR", "Network failure: ${e.message}")
            // Network failures are logged and reported only through the empty state, not rethrown.
            resultRef.element = StagesState(emptyList())
        } catch (e: SerializationException) {
            StageNavigator.clearConsentGiven()
            Log.e("API_ERROR", "Failed to parse workflow definition: ${e.message}")
            resultRef.element = StagesState(emptyList())
        } catch (e: Exception) {
            resultRef.element = StagesState(emptyList())
            Log.e("API_ERROR", "Unexpected error: ${e.message}")
        }
    }
}
