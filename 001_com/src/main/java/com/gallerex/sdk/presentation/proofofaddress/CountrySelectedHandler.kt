/*
 * Turns country-selector actions into navigation. The back action pops the stack, and a bare
 * CountryChoice opens the unsupported-country dialog by its route. A CountrySelected carrying a
 * country continues proof-of-address routing by document type, using the view model's restored
 * navigation data with the chosen country added.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountryBackAction
import com.gallerex.sdk.presentation.common.country.CountryChoice
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountrySelectorAction

class CountrySelectedHandler(
    private val viewModel: CountrySelectionViewModel,
) : (CountrySelectorAction) -> Unit {
    override operator fun invoke(countrySelectorCallBack: CountrySelectorAction) {
        when (countrySelectorCallBack) {
            CountryBackAction -> BaseViewModel.navigateBack()

            CountryChoice -> BaseViewModel.navHostController().navigate(UnsupportedCountryDialog.INSTANCE.route)

            is CountrySelected -> {
                // The saved data is copied with the new country, so the view model's own
                // navigationData stays as restored and every other field passes through unchanged.
                val selectedCountry = countrySelectorCallBack.country
                ProofOfAddressNavigation.navigateByDocumentType(
                    navHostController = BaseViewModel.navHostController(),
                    navigationData = viewModel.navigationData.copy(selectedCountry = selectedCountry),
                )
            }
        }
    }
}
