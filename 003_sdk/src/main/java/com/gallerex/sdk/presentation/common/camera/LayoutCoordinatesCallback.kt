/*
 * Holds a callback that stores each LayoutCoordinates it receives into a MutableState, so Compose
 * readers of that state see the latest value.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class LayoutCoordinatesCallback(
    private val coordinatesState: MutableState<LayoutCoordinates?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        coordinatesState.value = layoutCoordinates
    }
}
