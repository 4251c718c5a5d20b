/*
 * Copies an Animatable's current float into the layer's alpha on every invocation, so the layer
 * fades as the animation runs.
 */
package com.gallerex.sdk.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

// Applies the animated alpha to a graphics layer
class AlphaLayerSetter(
    val alpha: Animatable<Float, AnimationVector1D>
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
    }
}
