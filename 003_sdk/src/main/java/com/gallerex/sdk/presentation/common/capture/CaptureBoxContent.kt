/*
 * Holds a box scope, a review variant spec and a composable slot, so that ReviewMedia can be
 * called again inside that same box.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.ReviewVariantSpec

/** restart lambda of [ReviewMedia]. */
private class CaptureBoxContent(
    private val scope: BoxScope,
    private val uiState: ReviewVariantSpec,
    private val content: @Composable () -> Unit,
    private val `$changed`: Int,
) : @Composable () -> Unit {
    /**
     * The stored scope is the receiver, because ReviewMedia is called as an extension on the box
     * scope and needs one.
     */
    @Composable override fun invoke(): Unit = scope.ReviewMedia(uiState, content)
}
