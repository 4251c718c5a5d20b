/*
 * Confirm action for a selection sheet: when at least one item is chosen it reports the choice and
 * starts hiding the sheet, otherwise it only sets the error flag.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectAndDismissAction(
    private val onConfirm: () -> Unit,
    private val onItemsSelected: (List<QuestionOptionsItem>) -> Unit,
    private val scope: CoroutineScope,
    private val showErrorOnEmpty: Boolean,
    private val selectedItemsState: MutableState<List<QuestionOptionsItem>>,
    private val sheetState: SheetState,
    private val showErrorState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (selectedItemsState.value.isNotEmpty()) {
            onConfirm()
            onItemsSelected(selectedItemsState.value)
            // onConfirm runs before onItemsSelected, which receives the list held in the state at
            // that moment. The hide is launched on scope, so invoke returns without waiting for
            // it.
            scope.launch { SheetHideCoroutine(sheetState) }
        } else showErrorState.value = showErrorOnEmpty // nothing selected: keep the sheet open
    }
}
