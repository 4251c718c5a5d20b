package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.addresscapture.viewmodel.CountrySelectViewModel
import com.gallerex.sdk.presentation.common.country.CountryBackAction
import com.gallerex.sdk.presentation.common.country.CountryChoice
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountrySelectorAction

private fun CountrySelectViewModel.CountrySelectionHandler(it: CountrySelectorAction) {
    // The when has no else branch, so a new CountrySelectorAction subtype must be handled here for
    // it to compile.
    when (it) {
        CountryBackAction -> navigateBack()

        // CountryChoice opens the unsupported-country dialog rather than leaving the screen.
        CountryChoice -> navHostController().navigate(UnsupportedCountryDialog.route)

        is CountrySelected -> {
            // The country is saved before navigating back so the previous screen can read the new
            // choice when it returns.
            UseCaseProvider.commonUseCases.saveCountry(it.country)
            navigateBack()
        }
    }
}
