/*
 * Compose DisposableEffect body that gives the view model a frame-processing engine tied to the
 * current preview view, then returns the dispose result. If no preview view is known yet, the
 * engine is set to null.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import kotlinx.coroutines.Dispatchers

/**
 * Side effect: associate preview view with dispatcher
 * */
class CameraPreviewBinder(
    private val viewModel: SelfieVideoCaptureViewModel,
    private val previewViewState: MutableState<PreviewView?>,
    private val rotationDegrees: Int,
    private val mirrored: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The engine is built on Dispatchers.Default with the given rotation and mirroring. Each
        // rerun of the effect replaces any earlier engine.
        viewModel.mlEngine =
            previewViewState.value?.let { view ->
                BitmapRotationDispatcher(
                    mirrored = mirrored,
                    view = view,
                    context = Dispatchers.Default,
                    rotationDegrees = rotationDegrees
                )
            }

        // Compose calls this result when the effect leaves composition. It is handed the same view
        // model.
        return ViewModelCleanup(viewModel)
    }
}
