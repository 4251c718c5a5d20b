/*
 * Forwards every argument unchanged to CountrySelectableContentSelectable, with countries passed
 * as contentItems, and adds no state or logic of its own. The caller owns the search text and the
 * selection: typed text leaves through onSearchChange, and each pick leaves through onSelect as a
 * CountrySelection.SelectedItem.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.common.data.Country

@Composable
fun CountrySelectableContent(
    modifier: Modifier,
    countries: List<Country>,
    searchQuery: String,
    title: String,
    showSearch: Boolean,
    multiSelect: Boolean,
    errorMessage: String?,
    hasError: Boolean,
    color: Color,
    onSearchChange: (String) -> Unit,
    onSelect: (CountrySelection.SelectedItem) -> Unit,
) {
    CountrySelectableContentSelectable(
        modifier = modifier,
        contentItems = countries,
        searchQuery = searchQuery,
        title = title,
        showSearch = showSearch,
        multiSelect = multiSelect,
        errorMessage = errorMessage,
        hasError = hasError,
        color = color,
        onSearchChange = onSearchChange,
        onSelect = onSelect,
    )
}
