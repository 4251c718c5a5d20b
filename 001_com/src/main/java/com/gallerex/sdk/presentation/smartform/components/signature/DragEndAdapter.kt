package com.gallerex.sdk.presentation.smartform.components.signature

/**
 * Adapts a stroke-end callback to the drag gesture end lambda shape.
 *
 * @property onDragEnd Drag end handler.
 */
internal class DragEndAdapter(
    private val onDragEnd: ResizeAction
) : () -> Unit {
    override fun invoke() {
        // The end handler is called with no arguments, so nothing about the end of the gesture
        // reaches the stroke logic.
        onDragEnd()
    }
}
