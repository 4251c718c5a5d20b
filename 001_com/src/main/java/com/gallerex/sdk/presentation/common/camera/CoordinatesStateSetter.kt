/*
 * Wraps a MutableState as a (LayoutCoordinates) -> Unit function, so each call overwrites the
 * state's value with the coordinates passed in.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Sets coordinates to coordinatesState
 */
class CoordinatesStateSetter(private val coordinatesState: MutableState<LayoutCoordinates?>) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        coordinatesState.value = coordinates
    }
}
