/*
 * Opens the document-type picker for one multi-document entry, with the captured value as subtitle
 * and the entry's document type preselected, and passes an OptionSelectHandler built for that
 * entry to receive the choice.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.FormFieldType
import com.gallerex.sdk.presentation.smartform.Picker
import com.gallerex.sdk.presentation.smartform.PickerOption
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * onSelect is typed to OptionSelectHandler, so only that handler class can be supplied as the
 * second argument.
 */
internal class DocumentTypeSelectAction(
    private val onSelect: (Picker, OptionSelectHandler) -> Unit,
    private val value: String,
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
                subtitle = value,
                options = options,
                selectedValue = entry.documentType
            ),
            OptionSelectHandler(viewModel, entryId, entry)
        )
    }
}
