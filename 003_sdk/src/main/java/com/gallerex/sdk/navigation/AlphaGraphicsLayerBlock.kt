/*
 * Graphics-layer block that copies the Animatable's current float into the layer alpha each time
 * the block runs.
 */
package com.gallerex.sdk.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

private class AlphaGraphicsLayerBlock(
    private val animatable: Animatable<Float, *>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = animatable.value
    }
}
