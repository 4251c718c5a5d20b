package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders [VideoReciteBlock] with the captured lines, modifier and weight.
 */
private class CaptureOverlayLambda(
    private val items: List<String>,
    private val modifier: Modifier,
    private val weight: Float,
) : @Composable () -> Unit {
    /**
     * Holds its arguments as fields so the same values are passed on every recomposition.
     */
    @Composable
    override fun invoke() {
        VideoReciteBlock(items, modifier, weight)
    }
}
