/*
 * Wraps a string callback as a function object, and each call passes the selected country code on
 * unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class CountryCodeCallback(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(selectedCountryCode: String) {
        callback(selectedCountryCode)
    }
}
