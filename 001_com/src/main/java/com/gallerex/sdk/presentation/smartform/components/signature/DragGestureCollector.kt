package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Collects drag gestures for the signature canvas.
 *
 * @property onDragStart Stroke-start handler.
 * @property onDragEnd Stroke-end handler.
 * @property onDrag Stroke-point handler.
 */
private class DragGestureCollector(
    private val onDragStart: StartStrokeAction,
    private val onDragEnd: ResizeAction,
    private val onDrag: AddPointAction
) {

    suspend fun PointerInputScope.collectDragGestures() {
        // Both cancel and end call the same handler, so a stroke still ends when another gesture
        // takes over the drag.
        detectDragGestures(
            onDragStart = DragStartAdapter(
                onDragStart = onDragStart
            ),
            onDragEnd = DragEndAdapter(
                onDragEnd = onDragEnd
            ),
            onDragCancel = DragCancelAdapter(
                onDragEnd = onDragEnd
            ),
            onDrag = DragMoveAdapter(
                onDrag = onDrag
            )
        )
    }
}
