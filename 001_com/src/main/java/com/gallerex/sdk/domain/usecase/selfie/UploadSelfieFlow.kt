/*
 * Runs one selfie upload inside a flow. It emits a loading state, encodes the bitmap as base64
 * JPEG and decides whether to attempt the upload. The upload then runs on the IO dispatcher. On
 * success it clears the stored total and emits the result; on any exception it logs the error and
 * passes it to PushSelfiePhotoUseCase.handleError.
 */
package com.gallerex.sdk.domain.usecase.selfie

import android.graphics.Bitmap

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.local.repository.DocumentCountRepository
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.repository.SelfiePhotoRepositoryImpl
import com.gallerex.sdk.data.remote.repository.UploadSelfiePhotoLambda
import com.gallerex.sdk.data.util.toJpegBase64
import com.gallerex.sdk.domain.model.SelfiePhotoModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow body that uploads a selfie photo and emits loading, success or error results
 */
class UploadSelfieFlow (
    private val useCase: PushSelfiePhotoUseCase,
    private val attempt: Int,
    private val bitmap: Bitmap,
    private val request: ScanRequest,
    private val force: Boolean?
) {
    /**
     * retryCount is set first because the retry check below reads it back from the use case.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Store the attempt as the retry count
        useCase.retryCount = attempt

        collector.emit(LoadingState())
        try {

            val imageData = SelfiePhotoModel(bitmap.toJpegBase64())

            // Completely skip retry check if force = true
            val shouldAttemptUpload = if (force == true) {
                true
            } else {
                // The upload is attempted when the total has reached the attempt number or the
                // attempt is 0. For example, attempt 2 with total 1 gives false, and with total 2
                // gives true.
                val docTotal = (useCase.serviceDataRepository as DocumentCountRepository).total

                (docTotal >= useCase.retryCount) || (useCase.retryCount == 0)
            }

            // The cast is inside the try, so a repository of another type goes to the error path.
            val sel = useCase.selfiePhotoRepository as SelfiePhotoRepositoryImpl

            val result = withContext(Dispatchers.IO) {
                    // The decision is passed as a flag, so the lambda is called in both cases.
                    UploadSelfiePhotoLambda(sel, imageData, shouldAttemptUpload, request)()
            }

            (useCase.serviceDataRepository as DocumentCountRepository).total = 0
            // This is reached only after a successful upload, right after the total is reset to 0.
            collector.emit(SuccessResult(result))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            useCase.handleError(collector, e)
        }


    }

}
