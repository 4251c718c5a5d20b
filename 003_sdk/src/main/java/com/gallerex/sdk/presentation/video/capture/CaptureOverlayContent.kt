/*
 * Wraps VideoRecordingIndicator in a composable function object that stores the modifier.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CaptureOverlayContent(
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Forwards the stored modifier unchanged.
        VideoRecordingIndicator(modifier)
    }
}
