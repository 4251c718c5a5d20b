package com.gallerex.sdk.presentation.document.capture

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** Offset block that moves content down by [baseOffset] + [edgeOffset] pixels, rounded. */
internal class VerticalOffsetModifier(
    private val baseOffset: Int,
    private val edgeOffset: Float,
) : (Density) -> IntOffset {
    /**
     * The density argument is ignored; both offsets are already in pixels. For example, 40 + 12.6
     * rounds to a downward shift of 53.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset(0, (baseOffset + edgeOffset).roundToInt())
}
