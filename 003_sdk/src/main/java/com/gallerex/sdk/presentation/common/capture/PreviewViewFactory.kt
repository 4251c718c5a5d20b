/*
 * Creates a CameraX PreviewView that fills its parent and centre-crops the camera stream, then
 * passes it to onViewCreated. It also watches the view's stream state for as long as the lifecycle
 * owner is alive. onStreamingCallback runs each time that state becomes STREAMING, which can
 * happen more than once for the same view.
 */
package com.gallerex.sdk.presentation.common.capture

import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class PreviewViewFactory(
    private val lifecycleOwner: LifecycleOwner,
    private val onViewCreated: (PreviewView) -> Unit,
    private val onStreamingCallback: () -> Unit
) : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView =
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // COMPATIBLE mode renders through a TextureView, so the preview can be transformed and
            // layered like an ordinary view.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }.also { view ->
            val previewStreamState = view.previewStreamState
                previewStreamState.observe(
                lifecycleOwner,
                Observer { state ->
                    if (state == PreviewView.StreamState.STREAMING) {
                        onStreamingCallback()
                    }
                }
            )
            // This runs after the observer is registered, within the same factory call.
            onViewCreated(view)
        }
}
