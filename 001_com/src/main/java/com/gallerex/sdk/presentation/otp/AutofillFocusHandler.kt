/*
 * Reacts to focus changes of an OTP field: it mirrors focus into a shared flag and, when the field
 * gains focus, asks the autofill service to fill the field's node if autofill is switched on.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) class AutofillFocusHandler(
    private val focusState: MutableState<Boolean>,
    private val autofillEnabled: MutableState<Boolean>,
    private val autofill: Autofill?,
    private val autofillNode: AutofillNode
) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
            if (state.isFocused) {
                focusState.value = true
                if (autofillEnabled.value) {
                    // The safe call skips the request when no autofill service is available.
                    autofill?.requestAutofillForNode(autofillNode)
                }
            } else {
                focusState.value = false
            }

    }
}
