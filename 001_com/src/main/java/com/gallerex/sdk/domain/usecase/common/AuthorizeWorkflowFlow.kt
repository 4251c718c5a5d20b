/*
 * Runs an API-settings fetch for one workflow id and reports to a FlowCollector: first a
 * LoadingState, then a success or error result. The fetch gives back a success flag and an
 * optional error. StageNavigator.activeTaskId decides how these are reported. With no active task
 * the outcome is emitted at once. Otherwise a success is held until StageUpdateWaiter sees stages
 * or pending results, or until its 30-second limit runs out. An error message containing
 * "authorization" in any case maps to NotAuthorized, and any exception thrown by the fetch becomes
 * an Unknown error.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.repository.FetchApiSettingsLambda
import com.gallerex.sdk.data.remote.repository.StateFlowRepository
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.CommonError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class AuthorizeWorkflowFlow(
    private val useCase: StageUpdateWaiter,
    private val workflowId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<OperationResult<*>>) {
        // Emit a loading state to indicate the flow has started
        collector.emit(LoadingState())
        val result = runCatching {
// Delegate the fetch operation to a lambda
            withContext(Dispatchers.Unconfined) {
                // If the repository is not a StateFlowRepository, the cast throws inside
                // runCatching, and onFailure reports it as Unknown.
                FetchApiSettingsLambda(useCase.apiSettingsRepository as StateFlowRepository, workflowId)()
            }
        }

        result.onSuccess { (success, error) ->
            if (StageNavigator.activeTaskId == null) {
                if (success) {
                    collector.emit(SuccessResult(Unit))
                } else {
                    // Handle error based on failure reason
                    val errorCode = when {
                        error?.message?.contains("authorization", ignoreCase = true) == true -> GalleRexErrorCode.NotAuthorized
                        else -> GalleRexErrorCode.Unknown
                    }
                    collector.emit(ErrorResult<Unit>(CommonError(
                        errorCode = errorCode,
                        errorMessage = error?.message ?: "Unexpected error"
                    )))
                }
            } else if (success) {
                // Wait for the stages to update before reporting success
                val updated = useCase.waitForStageUpdates()
                // False means 30 seconds passed with no stages and no pending results.
                if (updated) {
                    collector.emit(SuccessResult(Unit))
                } else {
                    collector.emit(ErrorResult<Unit>(CommonError(
                        errorCode = GalleRexErrorCode.InvalidWorkflowId,
                        errorMessage = "Timeout: Stages did not update within 30 seconds"
                    )))
                }
            } else {
                // Handle error based on failure reason
                val errorCode = when {
                    error == null -> GalleRexErrorCode.Unknown
                    // For example, "Authorization expired" maps to NotAuthorized. Any other
                    // non-null error maps to InvalidWorkflowId, unlike the no-task branch.
                    error.message?.contains("Authorization", ignoreCase = true) == true -> GalleRexErrorCode.NotAuthorized
                    else -> GalleRexErrorCode.InvalidWorkflowId
                }
                collector.emit(ErrorResult<Unit>(CommonError(
                    errorCode = errorCode,
                    errorMessage = error?.message ?: "Unexpected error"
                )))
            }
        }

        result.onFailure { e ->
            // General error handling
            collector.emit(ErrorResult<Unit>(CommonError(
                errorCode = GalleRexErrorCode.Unknown,
                errorMessage = e.message ?: "Unexpected error"
            )))
        }
    }
}
