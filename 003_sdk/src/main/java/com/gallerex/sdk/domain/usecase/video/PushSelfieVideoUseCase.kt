/*
 * Turns an upload failure into an error emission: the exception is mapped with the upload error
 * code, a processing error advances the index held by the service data repository, and an
 * ErrorState with no data is emitted.
 */
package com.gallerex.sdk.domain.usecase.video

import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.local.repository.DocumentIndexRepositoryImpl
import com.gallerex.sdk.di.SessionTimeoutProvider
import com.gallerex.sdk.domain.repository.SelfieVideoRepository
import com.gallerex.sdk.domain.repository.ServiceDataRepository
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.asGalleRexException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Use case for uploading a selfie video.
 */
internal class PushSelfieVideoUseCase(
    private val selfieVideoRepository: SelfieVideoRepository,
    private val serviceDataRepository: ServiceDataRepository,
    private val retryLimit: SessionTimeoutProvider,
) {

    /**
     * Runs as an extension on the caller's FlowCollector so it emits into that flow; the
     * ProcessingError branch casts serviceDataRepository, so that path needs a
     * DocumentIndexRepositoryImpl or throws ClassCastException before emitting.
     */
    private suspend fun FlowCollector<Any>.emitUploadError(exception: Exception) {
        val error = exception.asGalleRexException(GalleRexErrorCode.UploadError)

        // A processing error still counts as a used upload slot
        if (error is ProcessingError) {
            (serviceDataRepository as DocumentIndexRepositoryImpl).index++
        }

        // Emitted after the index step, so collectors see the error only once the slot is counted.
        emit(ErrorState(error, null))
    }
}
