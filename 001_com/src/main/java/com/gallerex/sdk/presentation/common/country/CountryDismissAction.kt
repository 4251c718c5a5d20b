/*
 * Wraps the selection callback so that invoking it reports CountryChoice as the action.
 */
package com.gallerex.sdk.presentation.common.country

class CountryDismissAction(private val onCountrySelected: (CountrySelectorAction) -> Unit) {
    operator fun invoke() = onCountrySelected(CountryChoice)
}
