package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composable

/** Re-runs [CaptureBackdrop] with the same size. */
private class IndicatorRecomposer(private val size: Float) {
    @Composable
    operator fun invoke() {
        // Passes the stored size unchanged each time.
        CaptureBackdrop(size)
    }
}
