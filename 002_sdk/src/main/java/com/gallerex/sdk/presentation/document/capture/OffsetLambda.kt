/*
 * Offset provider that ignores density and returns the frame rectangle's x and y as an integer
 * offset.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.gallerex.sdk.common.capture.FrameRect

internal class OffsetLambda(val offset: FrameRect) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset(offset.x, offset.y)
}
