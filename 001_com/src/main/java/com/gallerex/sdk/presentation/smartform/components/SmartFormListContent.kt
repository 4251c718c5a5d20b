/*
 * Composable content lambda that captures a list's items, the current selection and two callbacks,
 * then shows them through BottomSheet.showBottomSheet.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

class SmartFormListContent(
    val items: List<Any?>,
    val selectedItem: String,
    val label: String,
    val placeholder: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onClick: () -> Unit,
    val onSelect: (String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // onClick and onSelect are passed through as given, so the sheet decides when each one
        // runs.
        BottomSheet.showBottomSheet(
            items = items,
            selectedItem = selectedItem,
            label = label,
            placeholder = placeholder,
            enabled = enabled,
            readOnly = readOnly,
            onClick = onClick,
            onSelect = onSelect
        )
    }
}
