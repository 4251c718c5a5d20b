/*
 * Shows the picker as a bottom sheet by forwarding all six arguments by name to PickerBottomSheet.
 * The function opts in to experimental Material 3 API for that call.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/**
 * Shows the smart-form picker bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SmartFormFieldContent(
    title: String,
    subtitle: String?,
    items: List<PickerOption>,
    selectedValue: String?,
    onItemSelected: (PickerOption) -> Unit,
    onDismiss: () -> Unit,
) {
    PickerBottomSheet(
        title = title,
        subtitle = subtitle,
        items = items,
        selectedValue = selectedValue,
        onItemSelected = onItemSelected,
        onDismiss = onDismiss,
    )
}
