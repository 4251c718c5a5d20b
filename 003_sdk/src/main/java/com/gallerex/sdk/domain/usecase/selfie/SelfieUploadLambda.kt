/*
 * Runs one selfie upload as a flow step. It emits LoadingState, uploads the bitmap as Base64 JPEG
 * with a computed retake flag, then emits Success or a mapped Failure. It shares its counters with
 * the owning PushSelfiePhotoUseCase.
 */
package com.gallerex.sdk.domain.usecase.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.capture.face.TransportedChallenge
import com.gallerex.sdk.common.DocumentTypeMapper
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.domain.model.ImageFormat
import com.gallerex.sdk.domain.model.SelfiePhotoModel
import com.gallerex.sdk.data.util.BitmapUtils
import kotlinx.coroutines.flow.FlowCollector

internal class SelfieUploadLambda(
    private val owner: PushSelfiePhotoUseCase,
    private val attempt: Int,
    private val bitmap: Bitmap,
    private val request: RequestMetadata,
    private val retryFlag: Boolean?,
    private val callback: TransportedChallenge
) {

    suspend operator fun invoke(flowCollector: FlowCollector<ProgressState>) {
        // This must come before the retake check, which reads the value back as the maximum.
        owner.uploadFailures = attempt
        flowCollector.emit(LoadingState())
        try {
            val repository = owner.selfiePhotoRepository
            val bitmap = bitmap
            val base64String = BitmapUtils.toBase64Jpg(bitmap)
            val imageFormat = ImageFormat.JPG
            val selfieModel = SelfiePhotoModel(base64String)
            // A true retryFlag forces a retake; otherwise the upload is a retake unless firstIndex
            // is below a non-zero attempt. Attempt 3 with firstIndex 1 gives false, firstIndex 3
            // gives true, and attempt 0 always gives true.
            val isRetake: Boolean = if (retryFlag == true) true else {
                val availableRetries = owner.serviceDataRepository.firstIndex
                val maxRetries = owner.uploadFailures
                if (availableRetries < maxRetries && maxRetries != 0) false else true
            }
            val result = repository.uploadSelfiePhoto(selfieModel, isRetake, request, callback)
            val resultString = result
            val serviceDataRepo = owner.serviceDataRepository
            // A successful upload resets the counter that ProcessingError failures increment.
            serviceDataRepo.firstIndex = 0
            flowCollector.emit(Success(resultString))
        } catch (e: Exception) {
            // Every exception, encoding failures included, is reported before it is mapped and
            // emitted.
            DocumentTypeMapper.report(e)
            with(owner) { flowCollector.handleUploadError(e) }
        }
    }

}
