/*
 * Holds selfie upload state shared with SelfieUploadLambda and turns upload exceptions into
 * emitted Failure states.
 */
package com.gallerex.sdk.domain.usecase.selfie

import com.gallerex.sdk.common.Failure
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.domain.repository.SelfiePhotoRepository
import com.gallerex.sdk.domain.repository.ServiceDataRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ErrorState
import com.gallerex.sdk.presentation.common.ProcessingError
import kotlinx.coroutines.flow.FlowCollector

class PushSelfiePhotoUseCase(
    val selfiePhotoRepository: SelfiePhotoRepository,
    val serviceDataRepository: ServiceDataRepository
) {

    /**
     * Starts at -1; SelfieUploadLambda sets it to its attempt number before each upload.
     */
    var uploadFailures = -1

    suspend fun FlowCollector<ProgressState>.handleUploadError(e: Exception) {
        val failure: ErrorState = ErrorMapper.mapError(e, GalleRexErrorCode.UploadError)
        // Only ProcessingError outcomes advance firstIndex, which SelfieUploadLambda compares
        // against the attempt number when it decides whether an upload is a retake.
        if (failure is ProcessingError) ++serviceDataRepository.firstIndex
        emit(Failure(failure, null))
    }
}
