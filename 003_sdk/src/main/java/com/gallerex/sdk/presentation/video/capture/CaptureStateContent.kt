/*
 * Captures a state integer and modifier in a composable function object for later rendering.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders [VideoRestartAnnouncement] with the captured state and modifier.
 */
private class CaptureStateContent(
    private val stateBits: Int,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // stateBits goes through undecoded.
        VideoRestartAnnouncement(stateBits, modifier)
    }
}
