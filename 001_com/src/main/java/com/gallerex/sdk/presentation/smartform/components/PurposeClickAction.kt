package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.FormFieldType
import com.gallerex.sdk.presentation.smartform.Picker
import com.gallerex.sdk.presentation.smartform.PickerCallback
import com.gallerex.sdk.presentation.smartform.PickerOption

/**
 * Opens the purpose picker with the given options and preselected value.
 */
internal class PurposeClickAction(
    private val onSelect: PickerCallback,
    private val value: String,
    private val options: List<PickerOption>,
    private val selected: String
) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(
            Picker(
                fieldType = FormFieldType.PURPOSE_OF_ID,
                title = "Purpose",
                value = value,
                options = options,
                selected = selected
            )
        )
    }
}
