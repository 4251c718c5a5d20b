package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.navigation.NavigationDestinations
import com.gallerex.sdk.navigation.ProofOfAddressCountryDestination
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountryBackAction
import com.gallerex.sdk.presentation.common.country.CountryChoice
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountrySelectorAction

/**
 * Turns selector actions into navigation; the selected country is added to a copy of the incoming
 * navigation data.
 */
class CountrySelectedHandler(
    private val viewModel: CountrySelectionViewModel,
) : (CountrySelectorAction) -> Unit {
    override operator fun invoke(countrySelectorCallBack: CountrySelectorAction) {
        when (countrySelectorCallBack) {
            CountryBackAction -> BaseViewModel.navigateBack()

            // CountryChoice opens the unsupported-country dialog instead of moving forward.
            CountryChoice -> NavigationDestinations.unsupportedCountryDialog.navigate(BaseViewModel.navHostController())

            is CountrySelected -> {
                val selectedCountry = countrySelectorCallBack.country
                // Only the selected country is replaced; document type and stage settings pass
                // through unchanged.
                ProofOfAddressCountryDestination.navigate(
                    navHostController = BaseViewModel.navHostController(),
                    proofOfAddressStageNavigationData = viewModel.navigationData.copy(selectedCountry = selectedCountry),
                )
            }
        }
    }
}
