/*
 * Starts or continues a workflow session, copies the response's identifiers into the shared
 * StageNavigator state and hands the parsed stage configuration back through the caller's Ref
 * holder rather than as a return value. On either caught failure the holder ends with an empty
 * stage list, so callers read result.element once invoke completes.
 */
package com.gallerex.sdk.data.remote.repository

import android.util.Log
import com.gallerex.sdk.data.remote.model.request.CreateSessionRequest
import com.gallerex.sdk.domain.model.WorkflowSessionConfiguration
import com.gallerex.sdk.navigation.StageNavigator
import kotlin.jvm.internal.Ref
import java.io.IOException

class CreateSessionLambda(private val repository: SessionRepositoryImpl, private val request: CreateSessionRequest, private val result: Ref.ObjectRef<WorkflowSessionConfiguration?>) {
    suspend operator fun invoke(): Any {
        try {
            val response = with(repository) {
                // If startOrContinue invokes this trailing block, it flags results as pending and
                // seeds the holder with an empty configuration whose design tokens are null.
                sessionApi.startOrContinue(request.asString()) {
                    StageNavigator.setResultsPending(true)
                    result.element = WorkflowSessionConfiguration(emptyList(), null)
                }
            }
            StageNavigator.setActiveTaskId(response.id)
            StageNavigator.setSessionId(response.workflowTemplateId)
            StageNavigator.setLastDocumentId(response.workflowId)
            StageNavigator.setRetryCount(response.workflowVersion)
            StageNavigator.setReturnRoute(response.additionalVerificationRules)
            val configuration = repository.parseStages(response).let {
                WorkflowSessionConfiguration(it, response.designTokens)
            }
            result.element = configuration
            // first() throws when parseStages yields no stages. The generic catch then replaces
            // the configuration just stored with an empty one, and the pending flag is not cleared
            // on that path.
            StageNavigator.setCurrentTaskId(configuration.stages.first().taskId)
            StageNavigator.setResultsPending(false)
        } catch (e: IOException) {
            StageNavigator.setResultsPending(false)
            Log.e("API_ERROR", "Network failure: ${e.message}")
            result.element = WorkflowSessionConfiguration(emptyList())
        } catch (e: Exception) {
            result.element = WorkflowSessionConfiguration(emptyList())
            return Log.e("API_ERROR", "Unexpected error: ${e.message}")
        }
        return Unit
    }
}
