package com.gallerex.sdk.domain.usecase.workflow

import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.domain.repository.WorkflowRepository
import com.gallerex.sdk.presentation.common.asGalleRexException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use-case that submits a workflow step.
 *
 * Wraps `WorkflowRepository.submitWorkflow` and emits `LoadingState`, then `Success(next)` or `ErrorState(...)`.
 */
internal class WorkflowUseCase(
    private val sessionRepository: WorkflowRepository,
) {

    /**
     * Submits [request] for [sessionId] and emits the next [Stage] or an error.
     */
    fun submit(sessionId: String, request: SessionStepModel): Flow<Any> = flow {
        // LoadingState is always emitted first, before any network work, so collectors can show
        // progress immediately.
        emit(LoadingState())

        try {
            val nextStage =
                sessionRepository.submitWorkflow(sessionId, request)
            // The stage returned by the repository is wrapped in Success and forwarded as the next
            // step.
            emit(Success(nextStage))
        } catch (e: Exception) {
            // Any Exception, including cancellation subclasses, becomes an ErrorState with the
            // Unknown code as default.
            emit(ErrorState(e.asGalleRexException(GalleRexErrorCode.Unknown), null))
        }
    }
}
