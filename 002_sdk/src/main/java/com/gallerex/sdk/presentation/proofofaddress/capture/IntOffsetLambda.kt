/*
 * Vertical-only offset: x and y are summed then rounded, so x=10, y=2.6 gives IntOffset(0, 13).
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class IntOffsetLambda(private val x: Int, private val y: Float) {
    operator fun Density.invoke(): IntOffset = IntOffset(0, (x + y).roundToInt())
}
