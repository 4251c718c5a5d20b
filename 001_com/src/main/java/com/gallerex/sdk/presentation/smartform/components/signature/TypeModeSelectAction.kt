package com.gallerex.sdk.presentation.smartform.components.signature

/**
 * Switches to type signature mode.
 *
 * @property onModeSelected Updates the selected signature input mode.
 */
private class TypeModeSelectAction(
    private val onModeSelected: SwitchModeReference
) : () -> Unit {
    override fun invoke() {
        // Typing is the only mode this action selects, so one instance always switches to the type
        // input.
        onModeSelected.invoke(SignatureMode.TYPE)
    }
}
