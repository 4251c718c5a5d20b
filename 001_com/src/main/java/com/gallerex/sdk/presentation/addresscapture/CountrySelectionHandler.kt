/*
 * Maps each country-selector action to its effect: going back, opening the unsupported-country
 * dialog, or saving the chosen country.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.addresscapture.viewmodel.CountrySelectViewModel
import com.gallerex.sdk.presentation.common.country.CountryBackAction
import com.gallerex.sdk.presentation.common.country.CountryChoice
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountrySelectorAction

internal fun CountrySelectViewModel.CountrySelectionHandler(it: CountrySelectorAction) {
    // There is no else branch, so only these three action cases do anything here.
    when (it) {
        CountryBackAction -> BaseViewModel.navigateBack()

        // CountryChoice selects nothing. It opens the unsupported-country dialog route through the
        // shared nav host controller.
        CountryChoice -> BaseViewModel.navHostController().navigate(UnsupportedCountryDialog.INSTANCE.route)

        is CountrySelected -> {
            // Only CountrySelected carries a country, which is passed to saveCountry.
            saveCountry(it.country)
        }
    }
}
