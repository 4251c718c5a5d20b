/*
 * Stores a received PreviewView in shared state, so other code can read it once the view exists.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState

private class PreviewViewReceiver(private val previewViewState: MutableState<PreviewView?>) : (PreviewView) -> Unit {
    override fun invoke(view: PreviewView) {
        // Each call replaces the previous view.
        previewViewState.value = view
    }
}
