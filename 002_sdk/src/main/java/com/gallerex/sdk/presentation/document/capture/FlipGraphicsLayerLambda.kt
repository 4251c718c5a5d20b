package com.gallerex.sdk.presentation.document.capture

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

/**
 * Applies the flip's 3D rotation around the Y axis, with a fixed shadow and a rounded,
 * unclipped shape.
 */
internal class FlipGraphicsLayerLambda(val showFront: Boolean, val flipped: Boolean, val rotation: Float, val cornerRadius: Dp) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        // Scaling by density keeps the perspective depth consistent across screen densities.
        scope.cameraDistance = scope.density * 1000f

        // Once flipped, the angle is shifted by 180 so the back face isn't mirrored. For example,
        // a rotation of 180 gives 0.
        val angle = when {
            showFront -> 0f
            flipped -> rotation - 180f
            else -> rotation
        }

        scope.rotationY = angle
        scope.shadowElevation = 24f
        scope.shape = RoundedCornerShape(cornerRadius)
        scope.clip = false

    }
}
