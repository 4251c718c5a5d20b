/*
 * Turns each country-selector callback into a navigation step. A selected country is written into
 * a copy of the setup view model's navigation data, which is then passed to the document country
 * selector destination. Opening the selector navigates to the unsupported-country dialog, and
 * dismissing it calls BaseViewModel.dismiss(). Because the class implements
 * (CountrySelectorCallBack) -> Unit, an instance can be passed wherever that function type is
 * expected.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.navigation.ProofOfAddressDocumentCountrySelector
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountrySelectorCallBack
import com.gallerex.sdk.presentation.common.country.CountrySelectorDismissed
import com.gallerex.sdk.presentation.common.country.CountrySelectorOpened

class CountrySelectorCallbackLambda(
    private val viewModel: ProofOfAddressSetupViewModel
) : (CountrySelectorCallBack) -> Unit {
    override fun invoke(countrySelectorCallBack: CountrySelectorCallBack) {
        // CountrySelected is matched by type because it carries a country, while the opened and
        // dismissed cases are matched by equality.
        when (countrySelectorCallBack) {
            is CountrySelected -> {
                val selectedCountry = countrySelectorCallBack.country
                val navController = BaseViewModel.navController
                val currentData = viewModel.navigationData
                // The copy replaces only the country and keeps every other field, and
                // viewModel.navigationData itself stays unchanged.
                val newData = currentData.copy(country = selectedCountry)
                ProofOfAddressDocumentCountrySelector.navigate(navController, newData)
            }

            CountrySelectorOpened -> {
                val navController = BaseViewModel.navController
                UnsupportedCountryDialog.navigate(navController)
            }

            CountrySelectorDismissed -> {
                BaseViewModel.dismiss()
            }
        }
    }
}
