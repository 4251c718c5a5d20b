/*
 * Click handler that forwards the text in inputState to the validator through
 * StringForwardingCallback and then calls onConfirm, but only when the text is non-blank.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class ConfirmInputAction(
    private val validator: LauncherLaunchAction,
    private val onConfirm: () -> Unit,
    private val inputState: MutableState<String?>,
    private val errorState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val forwarder = StringForwardingCallback(validator)
        val text = inputState.value
        // Null, empty and whitespace-only text take the else branch, so neither the validator nor
        // onConfirm runs.
        if (!text.isNullOrBlank()) {
            errorState.value = false
            forwarder(text)
            onConfirm()
        } else {
            errorState.value = true
        }
    }
}
