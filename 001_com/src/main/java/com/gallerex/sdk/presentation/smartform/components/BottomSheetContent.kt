/*
 * Holds the inputs of a selection bottom sheet and renders them inside a ColumnScope. Each
 * composition reads the three MutableState holders for bottomSheetContent, and the same holders go
 * to the handlers. So the selection, the search text and the isLoading flag are shared between
 * what is drawn and what the handlers write.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetContent(
    private val title: String,
    private val description: String,
    private val items: List<QuestionOptionsItem>,
    private val isMultiSelect: Boolean,
    private val isSearchable: Boolean,
    private val isReadOnly: Boolean,
    private val selectedItemsState: MutableState<List<QuestionOptionsItem>>,
    private val searchQueryState: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val onSelect: (List<QuestionOptionsItem>) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    /**
     * Not an operator: as a member extension on ColumnScope it is called as invoke() where this
     * object and a ColumnScope are both receivers.
     */
    @Composable
    fun ColumnScope.invoke() {
        // The keyless remember keeps the first handler built at this call site, together with the
        // holder it received then. SelectAndDismissAction is rebuilt on each composition; on a
        // confirm with nothing selected it sets isLoading to the value of isSearchable.
        bottomSheetContent(
            title = title,
            description = description,
            items = items,
            selectedItems = selectedItemsState.value,
            isMultiSelect = isMultiSelect,
            isSearchable = isSearchable,
            searchQuery = searchQueryState.value,
            isReadOnly = isReadOnly,
            isLoading = isLoading.value,
            onSearchChange = remember { BottomSheetQueryHandler(searchQueryState) },
            onToggleSelection = remember { ListStateSetter(selectedItemsState) },
            selectAndDismissActionProvider = SelectAndDismissAction(
                onConfirm = onDismiss,
                onItemsSelected = onSelect,
                scope = scope,
                showErrorOnEmpty = isSearchable,
                selectedItemsState = selectedItemsState,
                sheetState = sheetState,
                showErrorState = isLoading
            ),
        )
    }
}
