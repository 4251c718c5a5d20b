/*
 * Composable that passes its title, hint, options, selected value and callbacks unchanged to
 * PickerSheetContent.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable

@Composable
fun SmartFormFieldContent2(
    title: String,
    hint: String,
    options: List<PickerOption>,
    selectedValue: String,
    onSelect: (PickerOption) -> Unit,
    onDismiss: () -> Unit,
) {
    PickerSheetContent(title, hint, options, selectedValue, onSelect, onDismiss)
}
