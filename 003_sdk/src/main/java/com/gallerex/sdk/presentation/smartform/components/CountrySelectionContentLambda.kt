/*
 * Wraps one countryBottomSheet call as a composable function object built from values fixed at
 * construction: hint becomes the placeholder, selected the selected country and current the
 * default country, while dismiss and pick events go straight back through onDismiss and onSelect.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country

class CountrySelectionContentLambda(
    private val countries: List<Country>,
    private val searchQuery: String,
    private val hint: String,
    private val selected: Country?,
    private val current: Country?,
    private val onDismiss: () -> Unit,
    private val onSelect: (Country) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() { countryBottomSheet(
                countries = countries,
                searchQuery = searchQuery,
                placeholder = hint,
                selectedCountry = selected,
                defaultCountry = current,
                onDismiss = onDismiss,
                onCountrySelected = onSelect
            ) }
}
