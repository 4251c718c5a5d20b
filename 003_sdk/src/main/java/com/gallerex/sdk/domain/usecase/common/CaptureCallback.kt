/*
 * Receives each CameraX still-capture outcome and forwards it to the owning ImageCaptureUseCase's
 * results flow. A success is first converted by FrameConverter; a failure is forwarded as the
 * exception.
 */
package com.gallerex.sdk.domain.usecase.common

import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.gallerex.sdk.presentation.common.camera.FrameConverter

internal class CaptureCallback(
    private val targetSize: Size,
    private val owner: ImageCaptureUseCase,
) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        // targetSize is the preview's size when capturePhoto ran, not the sensor's size.
        val result = FrameConverter.convertImageProxy(imageProxy, targetSize)
        // The owner's flow uses DROP_OLDEST, so tryEmit never fails; it overwrites a result that
        // has not been read yet.
        owner.results.tryEmit(TakePictureUseCaseResult(result.bitmap, result.displayBitmap))
    }

    override fun onError(exception: ImageCaptureException) {
        owner.results.tryEmit(TakePictureUseCaseResult(exception))
    }
}
