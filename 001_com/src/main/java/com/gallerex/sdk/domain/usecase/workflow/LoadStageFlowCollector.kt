package com.gallerex.sdk.domain.usecase.workflow

import com.gallerex.sdk.common.GalleRexResult
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import com.gallerex.sdk.data.remote.repository.SessionRepositoryImpl
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that submits a session request and emits the resulting stage.
 */
class LoadStageFlowCollector(
    private val deps: WorkflowDependencies,
    private val sessionId: String,
    private val requestBody: DocumentRequest,
) {
    /**
     * Emits a loading state, then the returned stage, or a mapped error if the request or emission fails.
     */
    suspend operator fun invoke(collector: FlowCollector<GalleRexResult<*>>) {
        // Emitted before the request, so collectors can show progress even when the call fails.
        collector.emit(LoadingState())
        try {
            // The cast throws ClassCastException for any other WorkflowRepository, which the catch
            // below turns into an error result.
            val result = (deps.sessionRepository as SessionRepositoryImpl).submitSessionRequest(
                sessionId,
                requestBody,
            )
            collector.emit(SuccessResult(result))
        } catch (e: Exception) {
            // Any exception, including a failed emit of the success value, becomes an error mapped
            // with Unknown as the fallback code.
            collector.emit(
                ErrorResult(
                    ErrorMapper.mapException(
                        e,
                        GalleRexErrorCode.Unknown,
                    ),
                    null,
                ),
            )
        }
    }
}
