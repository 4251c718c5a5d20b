package com.gallerex.sdk.presentation.smartform.components.signature

/**
 * Adapts a stroke-end callback to the drag gesture cancel lambda shape.
 *
 * @property onDragEnd Drag end handler.
 */
internal class DragCancelAdapter(
    private val onDragEnd: ResizeAction
) : () -> Unit {
    override fun invoke() {
        // The end handler is reused here, so a cancelled drag finishes the stroke in the same way
        // as a normal end.
        onDragEnd()
    }
}
