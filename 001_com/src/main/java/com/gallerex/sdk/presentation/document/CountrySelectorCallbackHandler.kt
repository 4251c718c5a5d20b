/*
 * Turns country-selector actions into document-stage navigation. A selected country is copied into
 * the view model's navigation arguments and routed by capture mode. A CountryChoice opens the
 * unsupported-country dialog, and a back action pops the screen.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.navigation.NavigationRouter
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountryBackAction
import com.gallerex.sdk.presentation.common.country.CountryChoice
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountrySelectorAction

private class CountrySelectorCallbackHandler(
    private val viewModel: DocumentCountrySelectorViewModel
) : Function1<CountrySelectorAction, Unit> {
    override fun invoke(action: CountrySelectorAction) {
        when {
            action is CountrySelected -> {
                // Continue the document stage with the chosen country stored in the navigation data.
                val selectedCountry = action.country
                val controller = BaseViewModel.navHostController()
                val documentStageNavigationData = viewModel.navigationArgs.copy(selectedCountry = selectedCountry)
                NavigationRouter.navigateByCaptureMode(controller, documentStageNavigationData)
            }
            // CountryChoice and CountryBackAction are matched with ==, so only those exact values
            // take these branches. Any other action falls through the when and does nothing.
            action == CountryChoice -> {
                val navRoute = UnsupportedCountryDialog.INSTANCE
                val controller = BaseViewModel.navHostController()
                controller.navigate(navRoute.route)
            }
            action == CountryBackAction -> BaseViewModel.navigateBack()
        }
    }
}
