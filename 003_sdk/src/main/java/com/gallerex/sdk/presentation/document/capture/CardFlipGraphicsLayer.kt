/*
 * Builds the graphics layer for a card flip around the Y axis. The front stays at 0 degrees, the
 * back uses rotator minus 180, and any other case uses rotator itself.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

private fun Modifier.cardFlipGraphicsLayer(
    showFront: Boolean,
    showBack: Boolean,
    rotator: Float,
    cornerRadius: Dp,
): Modifier = this.graphicsLayer {
    // Camera distance is scaled by density so the perspective looks the same across screen
    // densities.
    cameraDistance = 1000f * density
    rotationY = when {
        showFront -> 0f
        // At a rotator of 180 the back lands at 0 degrees and faces the viewer. showFront takes
        // priority if both flags are set.
        showBack -> rotator - 180f
        else -> rotator
    }
    shadowElevation = 24f
    shape = RoundedCornerShape(cornerRadius)
    clip = false
}
