/*
 * Holds one picker field's type, title, subtitle, options and nullable current selection.
 */
package com.gallerex.sdk.presentation.smartform

data class Picker(
    val field: FormFieldType,
    val title: String,
    val subtitle: String,
    val options: List<PickerOption>,
    val selectedValue: String?
) : SmartFormBase()
