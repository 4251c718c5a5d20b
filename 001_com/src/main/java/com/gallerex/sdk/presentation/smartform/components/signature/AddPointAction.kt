/*
 * Appends a drag point to the current stroke buffer, but only in draw mode.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.ui.geometry.Offset

internal class AddPointAction(
    private val state: SignatureStateHolder,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val newPoint = StrokePoint(offset.x, offset.y)
        if (state.modeFlow.value == SignatureMode.DRAW) {
            state.strokeBuffer.add(newPoint)
            // Publishes a copy, so later appends don't change the stroke already emitted.
            state.exportedImageFlow.value = Stroke(state.strokeBuffer.toList())
        }
    }
}
