/*
 * Holds the inputs of a country code picker sheet and renders them as CountryCodeContent inside a
 * ColumnScope. Each composition reads the search query, the expanded flag and the selected label
 * from their MutableState holders. The label and expanded holders also go to
 * ValidateAndHideSheetAction, along with the sheet state, the scope and both callbacks.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope

internal class CountryCodeBottomSheetContent(
    private val isSearchable: Boolean,
    private val excludedCodes: EnumSet<CountryCode>?,
    private val searchQueryState: MutableState<String>,
    private val isExpandedState: MutableState<Boolean>,
    private val selectedLabelState: MutableState<String>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    fun ColumnScope.invoke() {
        // ValidateAndHideSheetAction gets every argument after isSearchable by position, so their
        // order must match its constructor. The keyless remember keeps the first handler built for
        // each holder.
        CountryCodeContent(
            searchQuery = searchQueryState.value,
            onSearchChange = remember { CountryCodeSelectHandler(searchQueryState) },
            isSearchable = isSearchable,
            isExpanded = isExpandedState.value,
            excludedCodes = excludedCodes,
            selectedLabel = selectedLabelState.value,
            onLabelChange = remember { StringStateSetter(selectedLabelState) },
            validateAndHideSheetActionProvider = ValidateAndHideSheetAction(
                isSearchable = isSearchable,
                scope,
                selectedLabelState,
                isExpandedState,
                sheetState,
                onDismiss,
                onSelect
            )
        )
    }
}
