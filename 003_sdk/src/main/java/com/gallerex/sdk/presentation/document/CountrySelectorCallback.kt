/*
 * Turns a country-selection state into a navigation step, using the shared navigation controller
 * from BaseViewModel. The idle state dismisses the flow and the resolved state opens the
 * unsupported-country dialog. A CountrySelected state reopens the document country selector with
 * the presenter's navigation data copied to carry the chosen country, clearing the back stack.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.navigation.DocumentCountrySelectorRoute
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelected
import com.gallerex.sdk.presentation.common.country.CountryState
import com.gallerex.sdk.presentation.common.country.IdleCountryState
import com.gallerex.sdk.presentation.common.country.ResolvedCountryState

internal class CountrySelectorCallback(private val presenter: DocumentPresenter) :
    (CountryState) -> Unit {

    override fun invoke(countrySelectorCallBack: CountryState) {
        // The idle and resolved states are matched by equality with their single INSTANCE objects;
        // only CountrySelected carries a country value.
        when (countrySelectorCallBack) {
            IdleCountryState.INSTANCE -> BaseViewModel.dismiss()
            ResolvedCountryState.INSTANCE -> UnsupportedCountryDialog.route.navigateTo(
                navHostController = BaseViewModel.navHostController(),
            )

            is CountrySelected -> DocumentCountrySelectorRoute.navigateTo(
                navHostController = BaseViewModel.navHostController(),
                documentStageNavigationData =
                    presenter.documentStageNavigationData.copy(
                        selectedCountry = countrySelectorCallBack.country,
                    ),
                destroyBackStack = true,
            )
        }
    }
}
