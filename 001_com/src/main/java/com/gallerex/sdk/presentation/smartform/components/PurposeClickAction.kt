/*
 * On click, builds a purpose-of-ID Picker titled "Purpose" from the captured prompt, options and
 * current value and passes it to the callback; it matches the document-type click action except
 * for field and title.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.FormFieldType
import com.gallerex.sdk.presentation.smartform.Picker
import com.gallerex.sdk.presentation.smartform.PickerCallback
import com.gallerex.sdk.presentation.smartform.PickerOption

internal class PurposeClickAction(
    private val onDocTypeCLick: PickerCallback,
    private val selectPrompt: String,
    private val pickerOptions: List<PickerOption>,
    private val selectedValue: String?
) : () -> Unit {
    override fun invoke() {
        onDocTypeCLick.invoke(
            Picker(
                field = FormFieldType.PURPOSE_OF_ID,
                title = "Purpose",
                subtitle = selectPrompt,
                options = pickerOptions,
                selectedValue = selectedValue
            )
        )
    }
}
