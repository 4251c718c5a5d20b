/*
 * Renders a country picker bottom sheet as a stored composable lambda. The list, query, hint,
 * current selection and callbacks are fixed at construction, and each invocation forwards them
 * unchanged to CountryBottomSheet.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country

internal class CountryListContentLambda(
    private val countries: List<Country>,
    private val query: String,
    private val hint: String,
    private val selectedCountry: Country,
    private val onBack: () -> Unit,
    private val onSelect: (Country) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are named, so their order here differs from the constructor's without effect.
        CountryBottomSheet(
            countries = countries,
            selectedCountry = selectedCountry,
            onBack = onBack,
            query = query,
            hint = hint,
            onSelect = onSelect,
        )
    }
}
