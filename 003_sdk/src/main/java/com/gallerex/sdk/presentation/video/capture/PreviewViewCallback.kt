/*
 * Stores each PreviewView it is given into the shared state holder, so a later view replaces an
 * earlier one.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState

class PreviewViewCallback(
    private val previewViewState: MutableState<PreviewView?>
) : (PreviewView) -> Unit {

    override fun invoke(view: PreviewView) {
        previewViewState.value = view
    }
}
