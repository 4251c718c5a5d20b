/*
 * Reads the stored selfie, flips it and uploads it with request metadata, then hands the resulting
 * flow to a SelfiePhotoCollector that reports back to the view model and activity. An exception
 * while reading or flipping the image hides the processing overlay and records an upload error
 * instead of uploading. A null image ends the call silently, with no state change.
 */
package com.gallerex.sdk.presentation.selfie

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.utils.flipHorizontally
import kotlinx.coroutines.CoroutineScope

class AnalyseSelfieLambda(
    viewModel: SelfieViewModel,
    activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    val viewModel = viewModel
    val activity = activity

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val cubeSDKDependencies = DependencyContainer.selfiePhotoStageUseCases
        // Only reading and flipping the image are guarded here; failures from the metadata getters
        // or the upload itself are not caught by this block.
        val image = try {
            val selfieImage = cubeSDKDependencies.value.getSelfieImage()
            // The stored front-camera selfie is mirrored, so a horizontally flipped copy is what
            // gets uploaded.
            selfieImage?.flipHorizontally()
        } catch (e: Exception) {
            viewModel.updateState(
                isProcessingOverlayVisible = false,
                error = CommonError(code = GalleRexErrorCode.UploadError, message = "No Image")
            )
            return
        }
        if (image != null) {
            val pushSelfiePhoto = cubeSDKDependencies.value.pushSelfiePhoto
            val metaDataUseCases =
                DependencyContainer.groupedUseCases
            val ip = metaDataUseCases.value.ipAddressGetter()
            val deviceIntelligence = metaDataUseCases.value.deviceIntelligenceGetter()
            val requestMetadata = RequestMetadata(
                ip = ip,
                captureMethod = "live",
                cameraDeviceType = "Front Camera",
                deviceIntelligence = deviceIntelligence,
            )
            // The attempt count comes from the grouped use cases, and the fourth argument is
            // always null in this call.
            pushSelfiePhoto(
                image,
                requestMetadata,
                metaDataUseCases.value.numberOfSelfieUploadAttempts(),
                null,
                cubeSDKDependencies.value.getFaceCaptureData(),
            )
                .collect(SelfiePhotoCollector(viewModel, activity))
        }
    }
}
