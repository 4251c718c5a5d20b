/*
 * Carries out a queued request to open the document upload sheet once the form state allows it.
 * run checks the pending request against the upload field that resolveUploadField now reports.
 * Only when the paths match and inputErrors flags that path true does it build an upload context,
 * adding a multi-document entry first if needed. It then calls onAdd and publishes the context.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class PendingMultiDocSelectionEffect(
    private val inputErrors: State<Map<String, Boolean>>,
    private val viewModel: SmartFormViewModel,
    private val pendingSelection: MutableState<PendingDocumentUploadAutoOpen?>,
    private val selectedState: State<QuestionItem?>,
    private val selectedStateCopy: State<List<SectionItem>>,
    private val indexState: State<Int>,
    private val onAdd: () -> Unit,
    private val resultState: MutableState<DocumentUploadSheetContext?>,
) {

    suspend fun run() {
        val pending = pendingSelection.value ?: return
        val nextField =
            resolveUploadField(
                viewModel,
                selectedState,
                selectedStateCopy,
                indexState,
            )
        // A request whose path no longer matches the current upload field is dropped, so it cannot
        // fire later.
        if (nextField?.path != pending.path) {
            pendingSelection.value = null
            return
        }
        val targetPath = pending.path
        val currentErrors = inputErrors.value
        val uploadContext =
            targetPath
                ?.takeIf { nextField?.path == it && (currentErrors[it] == true) }
                ?.let { nextField }
                ?.let { context ->
                    // A multi-document question without an entry gets a fresh entry before opening
                    if (context.questionType == QuestionType.MULTIPLE && context.entryId == null) {
                        // The value returned by addMultiDocEntry becomes the entryId of the copied
                        // context.
                        val path = (viewModel::addMultiDocEntry)(context.path)
                        context.copy(entryId = path)
                    } else {
                        context
                    }
                }
        // onAdd runs before the context is published and the request is cleared.
        uploadContext?.let {
            onAdd()
            resultState.value = it
            pendingSelection.value = null
        }
    }
}
