/*
 * Captures a column scope, a review state and two callbacks, so that ReviewActionColumn can be run
 * again inside that column.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.ReviewState

/** restart lambda of [ReviewActionColumn]. */
private class CaptureFooterContent(
    private val scope: ColumnScope,
    private val captureState: ReviewState,
    private val onBack: () -> Unit,
    private val onRetake: () -> Unit,
    private val `$changed`: Int,
) : @Composable () -> Unit {
    /**
     * onBack goes into the second argument of ReviewActionColumn, the same slot that
     * CaptureReviewFooter fills with onConfirm.
     */
    @Composable override fun invoke(): Unit = scope.ReviewActionColumn(captureState, onBack, onRetake)
}
