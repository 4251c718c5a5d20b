/*
 * Callback that stores each PreviewView it receives in shared state, replacing any earlier one.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState

class PreviewViewCallback(private val previewViewState: MutableState<PreviewView?>) : (PreviewView) -> Unit {
    override fun invoke(view: PreviewView) {
        previewViewState.value = view
    }
}
