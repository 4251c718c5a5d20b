/*
 * Passes the slot, view model, answers, field errors and every callback positionally to
 * SmartFormDocumentUploadSheet, adding no state or logic of its own. Keep the argument order in
 * step with that function's parameters.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * Shows the smart-form document upload sheet for the given slot.
 */
@Composable
internal fun SmartFormViewContent(
    documentSlot: DocumentUploadSheetContext,
    viewModel: SmartFormViewModel,
    answers: Map<String, String>?,
    fieldErrors: Map<String, Boolean>,
    onUploadResult: DocumentUriHandler,
    onValueChange: (String, String?, String) -> Unit,
    onViewAll: MultiDocUploadAction,
    onDismiss: () -> Unit,
) {
    SmartFormDocumentUploadSheet(
        documentSlot,
        viewModel,
        answers,
        fieldErrors,
        onUploadResult,
        onValueChange,
        onViewAll,
        onDismiss,
    )
}
