/*
 * Graphics layer block that sets the layer's alpha from a State each time it runs, converting
 * whatever Number the state holds to Float.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaGraphicsLayerLambda(private val alphaState: State<Number>) :
    (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alphaState.value.toFloat()
    }
}
