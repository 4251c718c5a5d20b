/*
 * Supplies a fixed offset for an offset modifier: x is always 0 and y is the stored value,
 * whatever the density.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class VerticalOffsetLambda(private val yOffset: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(0, this.yOffset)
    }
}
