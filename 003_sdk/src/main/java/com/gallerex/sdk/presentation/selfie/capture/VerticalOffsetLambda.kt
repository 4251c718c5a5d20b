/*
 * Maps a Density to an IntOffset where x is 0 and y is offsetDp rounded to the nearest integer;
 * for example, 12.6 gives 13.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class VerticalOffsetLambda(private val offsetDp: Float) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset =
        IntOffset(
            x = 0,
            y = offsetDp.roundToInt()
        )
}
