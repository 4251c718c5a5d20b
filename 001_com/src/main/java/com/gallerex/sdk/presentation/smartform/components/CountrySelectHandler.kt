/*
 * Passes each selected country code string unchanged to the wrapped callback.
 */
package com.gallerex.sdk.presentation.smartform.components

class CountrySelectHandler(val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(selectedCountryCode: String) {
        callback(selectedCountryCode)
    }
}
