/*
 * Immutable row data for a single-select bottom sheet, carrying each row's selection state.
 */
package com.gallerex.sdk.presentation.common.composable

data class SingleSelectBottomSheetItem(
    val id: String,
    val leadingText: String,
    val title: String,
    val isSelected: Boolean,
)
