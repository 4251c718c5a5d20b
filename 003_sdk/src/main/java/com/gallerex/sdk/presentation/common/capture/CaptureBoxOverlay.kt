/*
 * Keeps a box scope so that ReviewReveal, an extension called on that scope, can be invoked again
 * with no other arguments.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** restart lambda of [ReviewReveal]. */
private class CaptureBoxOverlay(
    private val scope: BoxScope,
    private val `$changed`: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke(): Unit = scope.ReviewReveal()
}
