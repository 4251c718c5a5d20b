/*
 * Wraps onSelect as a function object that passes each selected country code through unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

private class CountryCodeSelectForwarder(
    private val onSelect: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(selectedCountryCode: String) {
        onSelect(selectedCountryCode)
    }
}
