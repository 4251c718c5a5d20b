/*
 * Wraps a callback as a (String) -> Unit, passing each selected country code to it unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class CountryCodeSelectionHandler(
    private val onSelected: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(selectedCountryCode: String) {
        onSelected(selectedCountryCode)
    }
}
