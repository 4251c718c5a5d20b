/*
 * A callable holder that renders PreviewWatermarkOverlay when invoked inside composition.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

internal class PreviewWatermarkOverlayLambda(
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        PreviewWatermarkOverlay()
    }
}
