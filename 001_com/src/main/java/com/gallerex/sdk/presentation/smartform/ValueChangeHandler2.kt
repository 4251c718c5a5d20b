package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

// Stores the selected value as the document id answer of the field
internal class ValueChangeHandler2(
    private val viewModel: SmartFormViewModel,
    private val field: DocumentUploadSheetContext,
) : (String) -> Unit {
    /**
     * The answer is stored under the field path plus ".documentId", not the bare path.
     */
    override fun invoke(newValue: String) {
        viewModel.setAnswerValue(newValue, field.question, field.path + ".documentId")
    }
}
