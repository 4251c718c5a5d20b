/*
 * Passes each selected country code string to the view model's onCountryCodeChanged, for use
 * wherever a (String) -> Unit callback is expected.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class CountryCodeSelectListener(
    private val viewModel: SmartFormViewModel
) : (String) -> Unit {
    override fun invoke(selectedCountryCode: String) {
        viewModel.onCountryCodeChanged(selectedCountryCode)
    }
}
