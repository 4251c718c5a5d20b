/*
 * Turns each country-selector result into a navigation step. An idle result goes back, a resolved
 * result opens the unsupported-country dialog, and a selected country moves to the
 * proof-of-address stage with that country; any other state is ignored.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.navigation.ProofOfAddressStage
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountryState
import com.gallerex.sdk.presentation.common.country.IdleCountryState
import com.gallerex.sdk.presentation.common.country.ResolvedCountryState

class CountrySelectionHandler(
    val state: ProofOfAddressViewModel
) : (CountryState) -> Unit {

    override fun invoke(countrySelectorCallBack: CountryState) {
        when (countrySelectorCallBack) {
            IdleCountryState.INSTANCE -> BaseViewModel.navigateBack()
            ResolvedCountryState.INSTANCE -> UnsupportedCountryDialog.navigate(BaseViewModel.navHostController)
            is CountrySelected -> {
                val selectedCountry = countrySelectorCallBack.country
                // The copy keeps the rest of the view model's navigation data and replaces only
                // the country.
                ProofOfAddressStage.navigate(
                    BaseViewModel.navHostController,
                    state.navigationData.copy(country = selectedCountry)
                )
            }
            else -> {}
        }
    }
}
