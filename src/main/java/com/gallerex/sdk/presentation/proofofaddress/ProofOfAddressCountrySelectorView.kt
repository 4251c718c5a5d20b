package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.presentation.common.country.CountrySelectorAction
import com.gallerex.sdk.presentation.common.country.CountrySelectorData
import com.gallerex.sdk.presentation.common.country.CountrySelectorScreenView

/** Country picker for a driving licence used as proof of address. */
@Composable
fun ProofOfAddressCountrySelectorView() {
    val viewModel: CountrySelectionViewModel = viewModel()
    // Keyed on Unit, so the tracking runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { SelectCountryTrackingLambda(viewModel)(this) }
    val state = viewModel.uiState.value
    val handler = CountrySelectedHandler(viewModel)
    // Controls are disabled while loading. Null data gives null country info, and data of another
    // type throws ClassCastException.
    CountrySelectorScreenView(
        showBottomBar = state.showBottomLogo,
        bottomBarLogo = state.bottomLogoState,
        enabled = !state.isLoading,
        countryInfo = state.data as CountrySelectorData?,
        countrySelectorCallBack = { handler(it as CountrySelectorAction) },
    )
}
