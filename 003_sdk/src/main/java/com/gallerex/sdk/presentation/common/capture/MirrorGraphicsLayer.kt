package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.gallerex.sdk.common.capture.ReviewVariantSpec

/** flips the layer horizontally when the spec is mirrored. */
private class MirrorGraphicsLayer(private val uiState: ReviewVariantSpec) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope): Unit {
        // A scale of minus one mirrors about the layer's centre; when not mirrored, scaleX keeps
        // its prior value.
        if (uiState.mirrored) layer.scaleX = -1f
    }
}
