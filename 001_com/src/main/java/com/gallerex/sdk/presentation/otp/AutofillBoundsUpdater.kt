package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) class AutofillBoundsUpdater(
    private val autofillNode: AutofillNode,
    private val focusedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val autofill: Autofill?
) : (LayoutCoordinates) -> Unit {
    /**
     * Bounds are stored before the request so autofill gets the field's current window position. A
     * request is made only while visibleState is true.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        autofillNode.boundingBox = coordinates.boundsInWindow()
        focusedState.value = true
        if (visibleState.value) {
            autofill?.requestAutofillForNode(autofillNode)
        }
    }
}
