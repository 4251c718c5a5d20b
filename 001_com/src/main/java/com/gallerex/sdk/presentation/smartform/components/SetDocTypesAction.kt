/*
 * Callback that moves the shared smart-form step state to DOC_TYPES, so composables reading that
 * state recompose.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class SetDocTypesAction(
    private val state: MutableState<SmartFormStep>
) : () -> Unit {
    override fun invoke() {
        state.value = SmartFormStep.DOC_TYPES
    }
}
