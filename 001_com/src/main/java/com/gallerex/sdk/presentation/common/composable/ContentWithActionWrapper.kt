package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

/**
 * Content with Action Wrapper
 * 
 * Simple wrapper that accepts SingleSelectBottomSheetItem for ContentSection.
 */
@Composable
fun ContentWithActionWrapper(
    state: SingleSelectBottomSheetItem,
    onClick: () -> Unit,
) {
    // onClick is passed straight through; the state is used as given.
    ContentSection(state = state, onClick = onClick)
}
