/*
 * Exposes a CameraX ImageCapture as the use case to bind, and takes a photo on request. The
 * capture callback runs on the main executor of the preview view's context and receives this
 * instance.
 */
package com.gallerex.sdk.domain.usecase.common

import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class PhotoCaptureUseCase(
    val previewView: PreviewView,
    val cameraViewMode: ScannerMode,
    val zoomRatio: Float,
) : CaptureUseCase {
    private val imageCapture = ImageCapture.Builder().build()
    /**
     * Replay 1 hands the latest event to late collectors, and DROP_OLDEST means an emit never
     * suspends.
     */
    val captureEvents = MutableSharedFlow<Any>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun getUseCase(): UseCase = imageCapture

    fun takePhoto() {
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(previewView.context),
            ImageCaptureCallback(this)
        )
    }
}
