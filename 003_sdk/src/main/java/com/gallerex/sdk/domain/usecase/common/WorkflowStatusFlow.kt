/*
 * Checks a workflow id and reports the result as a cold Flow of CaptureComponent states. Each
 * collection emits loading and then calls fetchWorkflowTask with the checker's settings
 * repository. With no StageNavigator.sessionId it ends on that result alone. With a session, a
 * failure is reported and a success waits on waitForReadyWithTimeout. Each path that completes
 * normally emits exactly one terminal state after the loading state.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.CommonError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WorkflowStatusFlow(private val poller: ApiReadinessChecker, private val workflowId: String) {

    fun statuses(): Flow<CaptureComponent> = flow {
        emit(LoadingState())
        // A fetch that throws is turned into an Unknown ErrorState carrying the exception's
        // message, or "Unexpected error" when the message is null.
        val result =
            runCatching<Pair<Boolean, Exception?>> {
                withContext(Dispatchers.Unconfined) {
                    fetchWorkflowTask(poller.apiSettingsRepository, workflowId)
                }
            }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            emit(
                ErrorState(
                    CommonError(
                        errorCode = GalleRexErrorCode.Unknown,
                        message = exception.message ?: "Unexpected error"
                    )
                )
            )
            return@flow
        }

        // The fetch also signals failure without throwing, through a false flag with an optional
        // exception, so both channels are checked.
        val (success, error) = result.getOrThrow()
        // With no session id, success ends the flow at once and skips the readiness wait. A
        // failure maps to NotAuthorized only when its message contains "authorization" in any
        // case, for example "Missing Authorization header"; otherwise it maps to Unknown.
        if (StageNavigator.sessionId == null) {
            val terminal = if (success) Success(Unit) else ErrorState(
                CommonError(
                    errorCode = when {
                        error?.message?.contains("authorization", ignoreCase = true) == true -> GalleRexErrorCode.NotAuthorized

                        error != null -> GalleRexErrorCode.Unknown
                        else -> GalleRexErrorCode.Unknown
                    },
                    message = error?.message ?: "Unexpected error"
                )
            )
            emit(terminal)

            return@flow
        }
        // Failure
        if (!success) {
            // With a session, a failure carrying an exception whose message lacks "authorization"
            // becomes InvalidWorkflowId, not Unknown. Only a failure with no exception maps to
            // Unknown.
            emit(
                ErrorState(
                    CommonError(
                        errorCode = when {
                            error?.message?.contains("Authorization", ignoreCase = true) == true -> GalleRexErrorCode.NotAuthorized

                            error != null -> GalleRexErrorCode.InvalidWorkflowId
                            else -> GalleRexErrorCode.Unknown
                        },
                        message = error?.message ?: "Unexpected error"
                    )
                )
            )
            return@flow
        }

        // Success -> poll until stages update or timeout
        val ready = poller.waitForReadyWithTimeout()
        if (ready) {
            emit(Success(Unit))
        } else {
            emit(
                ErrorState(
                    CommonError(
                        errorCode = GalleRexErrorCode.InvalidWorkflowId,
                        message = "Timeout: Stages did not update within 30 seconds"
                    )
                )
            )
        }
    }
}
