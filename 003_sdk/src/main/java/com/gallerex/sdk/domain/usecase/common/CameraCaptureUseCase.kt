/*
 * Wraps a CameraX ImageCapture use case that is tied to a PreviewView. takePicture reads the
 * view's current pixel size and hands the shot to CapturedImageCallback, which runs on an executor
 * built from the given dispatcher. That callback publishes the outcome into resultFlow, where
 * collectors pick it up.
 */
package com.gallerex.sdk.domain.usecase.common

import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class CameraCaptureUseCase(
    private val previewView: PreviewView,
    val cameraViewMode: CameraViewMode,
    val cropScale: Float = 0f,
    bitmapDispatcher: CoroutineDispatcher = Dispatchers.Default,
    val mirrored: Boolean = false,
    val rotationDegrees: Int = 0,
) : CameraUseCase {
    val cropEnabled = false
    override val useCase: ImageCapture = ImageCapture.Builder().build()
    private val captureExecutor = bitmapDispatcher.asExecutor()

    /**
     * One replayed value lets late collectors still see the last result. One extra slot with
     * DROP_OLDEST means tryEmit never fails, and an older result is discarded when a newer one
     * arrives.
     */
    val resultFlow = MutableSharedFlow<TakePictureUseCaseResult>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun takePicture() {
        // The size is read when the call is made, so calling before layout gives a 0 x 0 preview
        // size.
        val size = Size(previewView.width, previewView.height)
        useCase.takePicture(captureExecutor, CapturedImageCallback(this, size))
    }
}
