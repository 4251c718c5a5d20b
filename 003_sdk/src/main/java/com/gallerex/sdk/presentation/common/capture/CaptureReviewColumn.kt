/*
 * Binds a column scope to the review variant spec, the review state, an optional capture error and
 * an optional resource id, so that ReviewCopyBlock can be called again on that column. Its fields
 * match those of CaptureReviewOverlay one to one.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.CaptureError
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.common.capture.ReviewVariantSpec

/** restart lambda of [ReviewCopyBlock]. */
private class CaptureReviewColumn(
    private val scope: ColumnScope,
    private val uiState: ReviewVariantSpec,
    private val captureState: ReviewState,
    private val side: CaptureError?,
    private val resId: Int?,
    private val `$changed`: Int,
) : @Composable () -> Unit {
    /**
     * side and resId may be null and are passed on unchanged, so ReviewCopyBlock decides how a
     * missing value is handled.
     */
    @Composable override fun invoke(): Unit = scope.ReviewCopyBlock(uiState, captureState, side, resId)
}
