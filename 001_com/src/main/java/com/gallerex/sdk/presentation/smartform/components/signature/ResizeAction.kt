/*
 * When invoked, moves any unfinished drawn stroke into the finished strokes, then exports the
 * signature at the last recorded canvas size.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.ui.unit.IntSize

internal class ResizeAction(
    private val state: SignatureStateHolder,
    private val sizes: Array<IntSize>,
) : () -> Unit {
    override fun invoke() {
        if (state.modeFlow.value == SignatureMode.DRAW && state.strokeBuffer.isNotEmpty()) {
            state.strokesFlow.value = state.strokesFlow.value + Stroke(state.strokeBuffer.toList())
            state.strokeBuffer = mutableListOf()
            state.exportedImageFlow.value = null
            state.updateHasContent()
        }
        // Reads the size that SizeRecorder writes into the same shared one-element array.
        val current = sizes[0]
        state.exportSignature(current.width, current.height)
    }
}
