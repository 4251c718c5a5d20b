/*
 * Selecting an upload context first runs onDismiss and then stores the chosen context in the given
 * state.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

class SelectContextAction(
    private val onDismiss: () -> Unit,
    private val contextState: MutableState<DocumentUploadSheetContext?>
) : (DocumentUploadSheetContext) -> Unit {
    override fun invoke(context: DocumentUploadSheetContext) {
        onDismiss()
        contextState.value = context
    }
}
