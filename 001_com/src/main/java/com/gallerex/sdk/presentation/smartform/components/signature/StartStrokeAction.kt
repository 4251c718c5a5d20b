/*
 * Begins a new stroke at the touch point in draw mode and publishes it as the live preview.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.ui.geometry.Offset

internal class StartStrokeAction(
    private val state: SignatureStateHolder,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val newPoint = StrokePoint(offset.x, offset.y)
        if (state.modeFlow.value == SignatureMode.DRAW) {
            // Replaces rather than appends, so points not yet committed are dropped.
            state.strokeBuffer = mutableListOf(newPoint)
            state.exportedImageFlow.value = Stroke(state.strokeBuffer.toList())
        }
    }
}
