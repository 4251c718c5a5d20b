/*
 * Routes each country-selector callback to a navigation action. Dismissal closes the flow through
 * BaseViewModel, opening the selector shows the unsupported-country dialog, and a chosen country
 * moves on to document capture.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountrySelectorCallback
import com.gallerex.sdk.presentation.common.country.CountrySelectorDismissed
import com.gallerex.sdk.presentation.common.country.CountrySelectorOpened

class CountrySelectionHandler (private val viewModel: CountrySelectionViewModel) {
    operator fun invoke(countrySelectorCallBack: CountrySelectorCallback) {
        // For a selected country, only the country field is replaced in a copy of the view model's
        // stage data, so every other stage field reaches document capture unchanged.
        when (countrySelectorCallBack) {
            CountrySelectorDismissed -> BaseViewModel.dismiss()
            CountrySelectorOpened -> UnsupportedCountryDialog.destination.navigate(BaseViewModel.navHostController())
            is CountrySelected -> StageNavigator.navigateToDocumentCapture(BaseViewModel.navHostController(), viewModel.stageData.copy(country = countrySelectorCallBack.country))
        }
    }
}
