/*
 * Guards a one-time camera preview bind. When invoked with a PreviewView, it checks the shared
 * bound flag and the stored layout coordinates. Once the layout is attached and the view reports a
 * viewport, it hands the view, coroutine scope and lifecycle owner to
 * CameraController.bindPreview.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.LifecycleOwner
import com.gallerex.sdk.presentation.common.camera.CameraController
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * Binds the camera preview to the [PreviewView] once, as soon as the layout
 * is attached and the view has a viewport.
 */
class PreviewBindingCallback(
    val cameraController: CameraController,
    val scope: CoroutineScope,
    val lifecycleOwner: LifecycleOwner,
    val bound: MutableState<Boolean>,
    val coordinates: MutableState<LayoutCoordinates?>,
) : Lambda<Unit>(1), (PreviewView) -> Unit {
    override fun invoke(previewView: PreviewView) {
        if (!bound.value) {
            val layoutCoordinates = coordinates.value
            if (layoutCoordinates != null && layoutCoordinates.isAttached && previewView.viewPort != null) {
                // bound is set before bindPreview runs, so every later invocation skips the bind.
                // If any check above fails, nothing changes and a later call tries again.
                bound.value = true
                cameraController.bindPreview(previewView, scope, lifecycleOwner)
            }
        }
    }
}
