/*
 * Holds a bitmap and an overlay flag, and passes both unchanged to ReviewStill when invoked as a
 * composable.
 */
package com.gallerex.sdk.presentation.document.capture

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class CaptureReviewBoxContent(
    private val bitmap: Bitmap,
    private val showOverlay: Boolean,
) {
    /**
     * Declared as a BoxScope extension, so a caller can only invoke it from within a Box content
     * lambda or another BoxScope receiver.
     */
    @Composable
    operator fun BoxScope.invoke() {
        ReviewStill(
            bitmap = bitmap,
            showOverlay = showOverlay,
        )
    }
}
