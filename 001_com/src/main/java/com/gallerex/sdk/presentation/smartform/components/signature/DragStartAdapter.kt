package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.ui.geometry.Offset

/**
 * Adapts a stroke-start callback to the drag gesture start lambda shape.
 *
 * @property onDragStart Drag start handler.
 */
internal class DragStartAdapter(
    private val onDragStart: StartStrokeAction
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The offset is passed on unchanged. This adapter does not convert coordinates or check
        // enabled.
        onDragStart(offset)
    }
}
