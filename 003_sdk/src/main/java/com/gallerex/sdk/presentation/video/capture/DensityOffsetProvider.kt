/*
 * Offset lambda that ignores density and shifts content only vertically, by offsetY rounded to
 * whole pixels. For example, 12.5f gives y 13.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class DensityOffsetProvider(private val offsetY: Float):
(Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(0, offsetY.roundToInt())
    }
}
