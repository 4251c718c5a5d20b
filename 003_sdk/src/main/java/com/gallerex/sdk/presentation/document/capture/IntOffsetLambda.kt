/*
 * Builds a vertical-only IntOffset from a whole part and a fractional part.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

private class IntOffsetLambda(
    private val wholeOffset: Int,
    private val fractionalOffset: Float,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // The sum is rounded, not truncated: 10 plus 0.6 gives 11, while 10 plus 0.4 gives 10.
        val yOffset = (wholeOffset + fractionalOffset).roundToInt()
        return IntOffset(0, yOffset)
    }
}
