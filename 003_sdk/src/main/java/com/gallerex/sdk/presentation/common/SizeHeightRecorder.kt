/*
 * A size callback that writes the latest reported height, in pixels, into the shared int state.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

private class SizeHeightRecorder(private val heightState: MutableIntState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        heightState.intValue = size.height
    }
}
