/*
 * Forwards all six arguments unchanged and by name to PickerSheetContent. This sheet body
 * therefore shows that picker list with the given selection, item callback and dismiss callback.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Content of the picker bottom sheet.
 */
@Composable
internal fun ColumnScope.PickerBottomSheetContent2(
    title: String,
    subtitle: String?,
    items: List<PickerOption>,
    selectedValue: String?,
    onItemSelected: (PickerOption) -> Unit,
    onDismiss: () -> Unit,
) {
    PickerSheetContent(
        title = title,
        subtitle = subtitle,
        items = items,
        selectedValue = selectedValue,
        onItemSelected = onItemSelected,
        onDismiss = onDismiss,
    )
}
