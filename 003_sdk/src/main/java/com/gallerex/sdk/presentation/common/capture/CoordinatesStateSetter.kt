/*
 * Wraps a MutableState as a callback that stores each LayoutCoordinates it receives, replacing the
 * previous value.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class CoordinatesStateSetter(
    private val state: MutableState<LayoutCoordinates>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(value: LayoutCoordinates) {
        state.value = value
    }
}
