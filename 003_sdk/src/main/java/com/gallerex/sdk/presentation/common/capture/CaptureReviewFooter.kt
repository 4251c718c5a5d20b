/*
 * Wraps ReviewActionColumn as a slot that gets its column scope at call time, with the review
 * state and both callbacks fixed when the object is built.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.ReviewState

/** scaffold content lambda of [CaptureReviewScreen] that renders [ReviewActionColumn]. */
private class CaptureReviewFooter(
    private val captureState: ReviewState,
    private val onConfirm: () -> Unit,
    private val onRetake: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    /**
     * onConfirm fills the same argument that CaptureFooterContent fills with onBack.
     */
    @Composable override fun invoke(p1: ColumnScope): Unit = p1.ReviewActionColumn(captureState, onConfirm, onRetake)
}
