/*
 * Returns the smart form to its document type step by writing DOC_TYPES into the shared step
 * state.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

class DocTypeResetAction(
    private val docTypeState: MutableState<SmartFormStep>,
) : () -> Unit {
    override fun invoke() { docTypeState.value = SmartFormStep.DOC_TYPES }
}
