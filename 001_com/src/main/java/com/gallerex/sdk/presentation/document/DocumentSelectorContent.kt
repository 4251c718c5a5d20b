/*
 * Renders the selection header inside a column from the view data's country list, selected country
 * and fixed flag, passing country picks to the callback.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country

internal class DocumentSelectorContent(private val state: DocumentAndCountrySelectorViewData, private val callbacks : (Country) -> Unit ) {
    @Composable
    fun ColumnScope.Content() {
        SelectionHeader(
            state.unionCountries,
            state.selectedCountry,
            state.isCountryFixed,
            callbacks
        )
    }
}
