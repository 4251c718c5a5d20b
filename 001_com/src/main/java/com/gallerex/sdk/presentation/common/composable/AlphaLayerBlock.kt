package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * AlphaLayerBlock applies an alpha graphics layer effect based on the provided state.
 *
 * @property alphaState A State<Float> representing the current alpha value.
 */
private class AlphaLayerBlock(
    private val alphaState: State<Float>,
) : (GraphicsLayerScope) -> Unit {

    /**
     * Applies the current alpha value to the provided GraphicsLayerScope.
     *
     * @param scope The GraphicsLayerScope on which the alpha transformation is applied.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        // Reading the State here, inside the layer block, means an alpha change only redoes the
        // layer and does not recompose the caller.
        scope.alpha = alphaState.value
    }
}
