/*
 * Uploads the mirrored selfie preview and reacts to each upload state. The bitmap comes from
 * getMirroredBitmap; a thrown exception and a null result both end with an UploadError "No Image"
 * and no upload. Otherwise a ScanRequest is built from the IP address and device data, and the
 * upload flow from pushSelfiePhoto is collected. A success saves the value, cast to String, as a
 * LivePhoto stage result, and then proceed moves the flow on.
 */
package com.gallerex.sdk.presentation.selfie

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.presentation.common.CommonError


internal suspend fun SelfieViewModel.CaptureSelfieCoroutine(activity: Activity) {
    val image = try {
        getMirroredBitmap()
    } catch (exception: Exception) {
        // Any exception while reading or mirroring the bitmap is reported like a missing image,
        // and return stops before any upload starts.
        updateState(
            isLoading = false,
            error =
                CommonError(
                    errorCode = GalleRexErrorCode.UploadError,
                    errorMessage = "No Image"
                )
        )
        return
    }

    // A null bitmap ends the capture with an upload error with "No Image".
    if (image != null) {
        val useCase = UseCaseProvider.selfieUseCases.value
            .pushSelfiePhoto
        val ipAddress =
            UseCaseProvider.commonUseCases.value.getIpAddress()

        val deviceIntelligenceData =
            UseCaseProvider.commonUseCases.value.getDeviceIntelligenceData.getRequest()

        val scanRequest =
            ScanRequest(
                sourceIp = ipAddress,
                captureMethod = "live",
                cameraName = "Front Camera",
                deviceInfo = deviceIntelligenceData
            )

        // When the configured attempt count is null, 3 attempts are passed to getUploadState.
        val numOfRetry =
            UseCaseProvider.commonUseCases.value.getNumberOfSelfieUploadAttempts()

                ?: 3

        val useCase4 =
            useCase.getUploadState(
                image,
                scanRequest,
                null,
                numOfRetry
            )
        // collect suspends until the upload flow completes; success and error emissions update
        // state, and any other emission is ignored.
        useCase4
            .collect { uploadState ->
                when (uploadState) {
                    is SuccessResult<*> -> {
                        // This runs before proceed, which reads LivePhoto stage results back when
                        // a task is active.
                        selfieUseCases.updateResult.saveStageResult(com.gallerex.sdk.common.data.Result.StageResult.LivePhoto(uploadState.value as String))
                        updateState(isLoading = false)
                        proceed(activity)
                    }

                    is ErrorResult<*> -> {
                        // A failed upload is shown on the screen, and processing stops.
                        val commonError =
                            uploadState.error
                        updateState(
                            isLoading = false,
                            error = commonError
                        )
                    }

                    else -> {
                        Unit
                    }
                }
            }
    } else {
        updateState(
            isLoading = false,
            error =
                CommonError(
                    errorCode = GalleRexErrorCode.UploadError,
                    errorMessage = "No Image"
                )
        )
    }
}
