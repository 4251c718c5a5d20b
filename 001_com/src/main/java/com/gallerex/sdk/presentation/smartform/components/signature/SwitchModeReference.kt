/*
 * Changes the signature mode, first discarding drawn and typed content and reporting an empty
 * value; choosing the current mode does nothing.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

internal class SwitchModeReference(
    private val state: SignatureStateHolder,
) : (SignatureMode) -> Unit {
    override fun invoke(mode: SignatureMode) {
        if (state.modeFlow.value == mode) return
        state.strokeBuffer = mutableListOf()
        state.strokesFlow.value = emptyList()
        state.typedTextFlow.value = ""
        state.modeFlow.value = mode
        state.updateHasContent()
        state.onValueChanged("")
    }
}
