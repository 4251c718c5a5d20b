/*
 * Stores typed signature text only in type mode and only when it differs, so repeating the same
 * input triggers no recompute or callback.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

internal class UpdateTypedTextReference(
    private val state: SignatureStateHolder,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (state.modeFlow.value != SignatureMode.TYPE) return
        if (state.typedTextFlow.value != text) {
            state.typedTextFlow.value = text
            state.updateHasContent()
            state.onValueChanged(text)
        }
    }
}
