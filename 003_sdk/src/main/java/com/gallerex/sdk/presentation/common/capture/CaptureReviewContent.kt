/*
 * Supplies ReviewCopyBlock as a content slot that takes a column scope, so the caller picks the
 * column it runs in instead of binding one in advance.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.CaptureError
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.common.capture.ReviewVariantSpec

/** scaffold content lambda of [CaptureReviewScreen] that renders [ReviewCopyBlock]. */
private class CaptureReviewContent(
    private val uiState: ReviewVariantSpec,
    private val captureState: ReviewState,
    private val side: CaptureError?,
    private val resId: Int?,
) : @Composable (ColumnScope) -> Unit {
    /**
     * p1 is the column scope given by whoever calls the slot, while uiState, captureState, side
     * and resId are fixed when the object is built.
     */
    @Composable override fun invoke(p1: ColumnScope): Unit = p1.ReviewCopyBlock(uiState, captureState, side, resId)
}
