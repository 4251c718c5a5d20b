/*
 * Runs on each layout pass of the field. It copies the field's window bounds into the autofill
 * node, marks the field as focused, and asks for autofill of that node when autofill is enabled
 * and an Autofill instance exists.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) internal class AutofillBoundsUpdater(
    private val node: AutofillNode,
    private val focusedState: MutableState<Boolean>,
    private val autofillEnabled: MutableState<Boolean>,
    private val autofill: Autofill?,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // The bounds are set before the request, so the autofill service gets the node's current
        // position.
        node.boundingBox = layoutCoordinates.boundsInWindow()
        focusedState.value = true
        if (autofillEnabled.value && autofill != null) {
            autofill.requestAutofillForNode(node)
        }
    }
}
