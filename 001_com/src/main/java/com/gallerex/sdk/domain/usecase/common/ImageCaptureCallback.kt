/*
 * Passes CameraX still-capture callbacks to a PhotoCaptureUseCase. Each success or error becomes a
 * TakePictureUseCaseResult that is pushed to the use case's captureEvents.
 */
package com.gallerex.sdk.domain.usecase.common

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.gallerex.sdk.presentation.common.camera.cropImageProxy

class ImageCaptureCallback(private val captureState: PhotoCaptureUseCase) :
    ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        // The crop uses the use case's preview view, view mode and zoom ratio as they are at the
        // moment of capture.
        val bitmap = cropImageProxy(
            imageProxy,
            captureState.previewView,
            captureState.cameraViewMode,
            captureState.zoomRatio
        )
        captureState.captureEvents.tryEmit(TakePictureUseCaseResult(bitmap, null))
    }

    override fun onError(exception: ImageCaptureException) {
        captureState.captureEvents.tryEmit(TakePictureUseCaseResult(null, exception))
    }
}
