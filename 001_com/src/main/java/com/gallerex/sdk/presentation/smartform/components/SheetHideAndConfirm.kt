/*
 * Suspending sequence that hides the sheet first and waits for that to finish, then calls
 * onDismiss, then confirms.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetHideAndConfirm(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    valueState: State<String?>,
    onConfirm: (String) -> Unit
) {
    sheetState.hide()
    onDismiss()
    // A null value skips onConfirm, but an empty string is still confirmed.
    valueState.value?.let { onConfirm(it) }
}
