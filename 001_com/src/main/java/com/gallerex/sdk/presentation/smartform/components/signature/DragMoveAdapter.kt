package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Consumes drag-move events and forwards the current pointer position.
 *
 * @property onDrag Drag move handler.
 */
internal class DragMoveAdapter(
    private val onDrag: AddPointAction
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consuming the change stops parent containers, such as a scrolling form, from also
        // handling the drag.
        change.consume()
        // The absolute position is forwarded rather than the drag delta, so the stroke points are
        // canvas coordinates.
        onDrag(change.position)
    }
}
