/*
 * Wraps a purpose-of-ID picker request as a no-argument callback. On invoke it asks onFormSubmit
 * to show a picker built from the current value, the option list and the entry's repeatable
 * purpose field. The result, which may be null, is written back by passing a copy of the entry
 * with that purpose, plus the error message, to the view model's updateEntryData.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.FormFieldType
import com.gallerex.sdk.presentation.smartform.Picker
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class PurposeClickAction2(
    private val onFormSubmit: (Picker?, (String?) -> Unit) -> Unit,
    private val purposeValue: String,
    private val purposeOptions: List<String>,
    private val viewModel: MultiDocEntry,
    private val formHandler: SmartFormViewModel,
    private val errorMessage: String
) : () -> Unit {
    override fun invoke() {
        onFormSubmit(
            Picker(
                formType = FormFieldType.PURPOSE_OF_ID,
                title = "Purpose",
                titleSelectedValue = purposeValue,
                picker = purposeOptions,
                repeatableField = viewModel.purpose
            )
        ) { purpose ->
            formHandler.updateEntryData(errorMessage, viewModel.copy(purpose = purpose))
        }
    }
}
