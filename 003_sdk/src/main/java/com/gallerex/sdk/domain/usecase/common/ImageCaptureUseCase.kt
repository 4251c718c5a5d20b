/*
 * Wraps a CameraX ImageCapture so it can be bound through CameraUseCase and publishes capture
 * outcomes on a shared flow. capturePhoto starts an asynchronous capture on Default-dispatcher
 * threads. The CaptureCallback it creates converts the frame to the preview's current size and
 * emits into results.
 */
package com.gallerex.sdk.domain.usecase.common

import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ImageCaptureUseCase(private val previewView: PreviewView) : CameraUseCase {
    private val imageCapture: ImageCapture =
        ImageCapture.Builder().build()

    private val captureExecutor =
        Dispatchers.Default.asExecutor()

    fun capturePhoto() {
        // The size is read at every call, so it follows preview resizes, and it is 0 x 0 before
        // layout.
        val targetSize = Size(previewView.width, previewView.height)
        imageCapture.takePicture(captureExecutor, CaptureCallback(targetSize, this))
    }

    override val useCase: UseCase
        get() = imageCapture

    /**
     * replay = 1 gives late collectors the latest outcome, and DROP_OLDEST lets tryEmit always
     * succeed.
     */
    val results = MutableSharedFlow<TakePictureUseCaseResult?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
