/*
 * Opens the document-type picker for one multi-document entry, preselecting that entry's current
 * type, and pairs it with a callback that stores the picked option's value on the entry.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.FormFieldType
import com.gallerex.sdk.presentation.smartform.Picker
import com.gallerex.sdk.presentation.smartform.PickerOption
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class DocumentTypeEditAction(
    private val onSelect: (Picker, (PickerOption) -> Unit) -> Unit,
    private val label: String,
    private val options: List<PickerOption>,
    private val entry: MultiDocEntry,
    private val viewModel: SmartFormViewModel,
    private val entryId: String
) : () -> Unit {
    override fun invoke() {
        onSelect(
            Picker(
                field = FormFieldType.DOCUMENT_TYPE,
                title = "Document type",
                subtitle = label,
                options = options,
                selectedValue = entry.documentType
            ),
            OptionSelectedAction(viewModel, entryId, entry)
        )
    }
}
