/*
 * Composable wrapper that draws only VideoWarmUpCover and passes it no state.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.Composable

class VideoCaptureOverlayRetry(
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        VideoWarmUpCover()
    }
}
