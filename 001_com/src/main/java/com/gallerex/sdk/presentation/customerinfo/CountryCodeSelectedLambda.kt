/*
 * Callback that stores a picked country code by writing it straight into the view model's
 * countryCode value.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class CountryCodeSelectedLambda(val viewModel: CustomerInfoViewModel) : Function1<String, Unit> {
    override fun invoke(selectedCountryCode: String) {
        viewModel.countryCode.value = selectedCountryCode
    }
}
