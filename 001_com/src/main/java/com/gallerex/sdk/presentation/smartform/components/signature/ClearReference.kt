/*
 * Wipes drawn strokes, the live stroke preview and typed text, leaving the mode unchanged, then
 * reports an empty value.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

internal class ClearReference(
    private val state: SignatureStateHolder,
) : () -> Unit {
    override fun invoke() {
        state.strokeBuffer = mutableListOf()
        state.strokesFlow.value = emptyList()
        state.exportedImageFlow.value = null
        state.typedTextFlow.value = ""
        state.updateHasContent()
        state.onValueChanged("")
    }
}
