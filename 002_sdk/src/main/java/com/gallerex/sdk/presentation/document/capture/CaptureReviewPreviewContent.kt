/*
 * Stores a BoxScope, a bitmap and a visibility flag, then calls ReviewStill in that stored scope
 * when invoked as a composable.
 */
package com.gallerex.sdk.presentation.document.capture

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class CaptureReviewPreviewContent(
    private val scope: BoxScope,
    private val bitmap: Bitmap,
    private val isVisible: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Keeping the scope as a field lets invoke() run without a BoxScope receiver, and
        // isVisible is passed as the showOverlay argument.
        scope.ReviewStill(
            bitmap = bitmap,
            showOverlay = isVisible,
        )
    }
}
