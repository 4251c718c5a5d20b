/*
 * On click, builds a document-type Picker titled "Document type" from the captured prompt, options
 * and current selection, and hands it to the picker callback; a null selection is passed on as it
 * is.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.FormFieldType
import com.gallerex.sdk.presentation.smartform.Picker
import com.gallerex.sdk.presentation.smartform.PickerCallback
import com.gallerex.sdk.presentation.smartform.PickerOption

internal class DocumentTypeClickAction(
    private val onDocTypeCLick: PickerCallback,
    private val selectPrompt: String,
    private val pickerOptions: List<PickerOption>,
    private val selectedDocType: String?
) : () -> Unit {
    override fun invoke() {
        onDocTypeCLick.invoke(
            Picker(
                field = FormFieldType.DOCUMENT_TYPE,
                title = "Document type",
                subtitle = selectPrompt,
                options = pickerOptions,
                selectedValue = selectedDocType
            )
        )
    }
}
