/*
 * Stores the PreviewView handed back by the camera preview in shared state, where its bitmap can
 * later be read.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState

internal class PreviewViewCallback(
    private val previewState: MutableState<PreviewView?>
) : (PreviewView) -> Unit {
    override fun invoke(view: PreviewView) {
        previewState.value = view
    }
}
