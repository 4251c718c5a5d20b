package com.gallerex.sdk.presentation.selfie

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.common.CommonError

internal suspend fun SelfieViewModel.CaptureSelfieCoroutine(activity: Activity) {
    // Any exception while building the mirrored bitmap is reported as an upload error with "No
    // Image", and the upload is skipped.
    val image = try {
        getMirroredBitmap()
    } catch (exception: Exception) {
        updateState(
            isProcessing = false,
            error =
                CommonError(
                    errorCode = GalleRexErrorCode.UploadError,
                    statusMessage = "No Image"
                )
        )
        return
    }

    // A null bitmap ends the capture with no state update or error shown.
    if (image != null) {
        val useCase = UseCaseProvider.selfieUseCases
            .pushSelfiePhoto
        val ipAddress =
            UseCaseProvider.commonUseCases.getIpAddress()

        val deviceIntelligenceData =
            UseCaseProvider.commonUseCases.getDeviceIntelligenceData()

        val scanRequest =
            ScanRequest(
                ipAddress = ipAddress,
                scanType = "live",
                cameraId = "Front Camera",
                deviceIntelligenceData = deviceIntelligenceData
            )

        // Falls back to 3 upload attempts when no attempt count is configured.
        val numOfRetry =
            UseCaseProvider.commonUseCases.getNumberOfSelfieUploadAttempts()
                ?: 3

        val useCase4 =
            useCase.getUploadState(
                image,
                scanRequest,
                null,
                numOfRetry
            )
        // collect suspends until the upload flow completes, and each emitted state is handled in
        // order.
        useCase4
            .collect { uploadState ->
                when (uploadState) {
                    is UploadState.SUCCESS -> {
                        mediationEngine
                            .onSuccess(activity)
                    }

                    is UploadState.FAILED -> {
                        // A failed upload is reported as a biometrics failure, and processing
                        // stops before the mediation engine is told.
                        val commonError =
                            CommonError(
                                GalleRexErrorCode.BiometricsFailed
                            )
                        updateState(
                            isProcessing = false,
                            error = commonError
                        )
                        mediationEngine
                            .onFailed(commonError)
                    }

                    is UploadState.ERROR -> {
                        mediationEngine
                            .onError(uploadState.e)
                    }

                    else -> {
                        Unit
                    }
                }
            }
    }
}
