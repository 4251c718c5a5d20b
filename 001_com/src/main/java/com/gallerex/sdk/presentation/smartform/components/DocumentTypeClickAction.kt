package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.FormFieldType
import com.gallerex.sdk.presentation.smartform.Picker
import com.gallerex.sdk.presentation.smartform.PickerCallback
import com.gallerex.sdk.presentation.smartform.PickerOption

/**
 * Opens the document-type picker for a single document; selected is passed as given and marks the
 * preselected option.
 */
internal class DocumentTypeClickAction(
    private val onSelect: PickerCallback,
    private val value: String,
    private val options: List<PickerOption>,
    private val selected: String
) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(
            Picker(
                fieldType = FormFieldType.DOCUMENT_TYPE,
                title = "Document type",
                value = value,
                options = options,
                selected = selected
            )
        )
    }
}
