package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * Cancel action of the document upload sheet. Does nothing while an upload
 * runs; otherwise an entry of a multiple-document question without any
 * selected side is removed before the sheet is dismissed.
 */
internal fun documentUploadCancelAction(
    isUploading: Boolean,
    slot: DocumentUploadSheetContext,
    entry: MultiDocEntry?,
    onDismiss: () -> Unit,
    viewModel: SmartFormViewModel,
): () -> Unit = {
    if (!isUploading) {
        // With a null entry both safe calls give null, so an empty or missing entry is removed
        // when it has a document id.
        if (slot.questionType == QuestionType.MULTIPLE && entry?.frontUri == null && entry?.backUri == null) {
            val documentId = slot.entryId
            if (documentId != null) {
                viewModel.removeMultiDocEntry(slot.path, documentId)
            }
        }
        // Dismissal runs for both modes once no upload is in progress; during an upload the whole
        // action does nothing.
        onDismiss()
    }
}
