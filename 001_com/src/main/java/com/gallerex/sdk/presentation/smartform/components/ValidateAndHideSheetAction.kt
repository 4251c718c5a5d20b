/*
 * No-argument action for a sheet's confirm step. It checks the current value against the required
 * flag and records the outcome in errorState. Only on success does it launch the hide, dismiss and
 * confirm sequence in the given scope.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ValidateAndHideSheetAction(
    private val isRequired: Boolean,
    private val scope: CoroutineScope,
    private val valueState: MutableState<String?>,
    private val errorState: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentValue = valueState.value
        // A required field fails on null or empty. An optional field passes even with null, and a
        // null value then skips onConfirm.
        if (isRequired && (currentValue == null || currentValue.isEmpty())) {
            errorState.value = true
        } else {
            errorState.value = false
            scope.launch { SheetHideAndConfirm(sheetState, onDismiss, valueState, onConfirm) }
        }
    }
}
