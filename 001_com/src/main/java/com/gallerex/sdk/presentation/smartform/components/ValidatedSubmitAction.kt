/*
 * Click handler that passes non-blank input to callback through ValueChangeForwarder and then
 * calls onSuccess. Null or blank input only sets errorState to true.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class ValidatedSubmitAction(
    private val callback: PermissionResultHandler,
    private val onSuccess: () -> Unit,
    private val inputState: MutableState<String?>,
    private val errorState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val forwarder = ValueChangeForwarder(callback)
        val text = inputState.value
        // errorState is reset to false before forwarding, so a valid submit clears any earlier
        // error.
        if (!text.isNullOrBlank()) {
            errorState.value = false
            forwarder(text)
            onSuccess()
        } else {
            errorState.value = true
        }
    }
}
