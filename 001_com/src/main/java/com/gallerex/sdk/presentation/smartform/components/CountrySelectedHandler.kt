/*
 * Handles a country pick by first collapsing the dropdown through the shared expanded state, then
 * passing the country to the caller's callback.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.data.Country

internal class CountrySelectedHandler(
    private val onCountrySelected: (Country) -> Unit,
    private val expanded: MutableState<Boolean>
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        expanded.value = false
        onCountrySelected(country)
    }
}
