/*
 * Sets a graphics layer's alpha from a Float state each time the layer block runs.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaGraphicsLayerBlock(
    private val alphaState: State<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layoutChangedFlags: GraphicsLayerScope) {
        layoutChangedFlags.apply {
            // The state is read on every call, not captured once.
            alpha = alphaState.value
        }
    }
}
