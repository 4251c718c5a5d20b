/*
 * Closes the dialog and moves any pending upload context into the result state, keeping a result
 * that is already set, then empties the pending slot.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

class DismissPendingAction(
    private val dialogState: MutableState<Any?>,
    private val pendingState: MutableState<DocumentUploadSheetContext?>,
    private val resultState: MutableState<DocumentUploadSheetContext?>,
) : () -> Unit {

    override fun invoke() {
        dialogState.value = null
        val pending = pendingState.value ?: return

        if (resultState.value == null) {
            resultState.value = pending
        }
        pendingState.value = null
    }
}
