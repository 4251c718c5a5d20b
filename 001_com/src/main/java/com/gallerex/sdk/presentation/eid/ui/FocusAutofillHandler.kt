/*
 * Focus-change callback that copies the field's focus into focusedState. When the field gains
 * focus, it also asks for autofill of the node if autofill is enabled and an Autofill instance
 * exists.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) internal class FocusAutofillHandler(
    private val focusedState: MutableState<Boolean>,
    private val autofillEnabled: MutableState<Boolean>,
    private val autofill: Autofill?,
    private val node: AutofillNode,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused) {
            focusedState.value = true
            if (autofillEnabled.value && autofill != null) {
                autofill.requestAutofillForNode(node)
            }
        } else {
            // Losing focus only clears the flag; no autofill call is made.
            focusedState.value = false
        }
    }
}
