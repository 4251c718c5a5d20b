/*
 * Form item holding a picker's field, its texts, an untyped option list and the current selection,
 * if any.
 */
package com.gallerex.sdk.presentation.smartform

internal data class Picker(
    val field: PickerField,
    val title: String,
    val subtitle: String,
    val options: List<*>,
    val selectedValue: String?,
) : SmartFormItem()
