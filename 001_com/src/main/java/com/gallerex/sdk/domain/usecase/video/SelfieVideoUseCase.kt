/*
 * Wraps the repository's createVideo call in a cold flow that reports loading, then either the
 * created instructions or a mapped error. Nothing runs until the flow is collected, and each new
 * collection calls createVideo again.
 */
package com.gallerex.sdk.domain.usecase.video

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.repository.SelfieVideoRepositoryImpl
import com.gallerex.sdk.domain.model.SelfieVideoInstructions
import com.gallerex.sdk.domain.repository.SelfieVideoRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the [SelfieVideoRepository] used by the selfie video upload flow.
 */
class SelfieVideoUseCase(
    val selfieVideoRepository: SelfieVideoRepository
) {
    /** Creates the live video record and emits its challenges. */
    operator fun invoke(requestMetadata: ScanRequest): Flow<OperationResult<SelfieVideoInstructions>> = flow {
        emit(LoadingState())
        try {
            // createVideo is reached only through SelfieVideoRepositoryImpl, so the repository
            // must be that class. A ClassCastException is caught below like any other failure and
            // becomes an ErrorResult instead of being thrown.
            emit(SuccessResult((selfieVideoRepository as SelfieVideoRepositoryImpl).createVideo(requestMetadata)))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            // Logs first, then maps with a null code, unlike SelfieVideoErrorUseCase, which passes
            // UploadError.
            emit(ErrorResult(ErrorMapper.mapException(e, null), null))
        }
    }
}
