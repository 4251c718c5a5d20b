package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.presentation.addresscapture.viewmodel.CountrySelectViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelectorAction
import com.gallerex.sdk.presentation.common.country.CountrySelectorData
import com.gallerex.sdk.presentation.common.country.CountrySelectorScreenView

/** Country picker of the address capture stage. */
@Composable
internal fun AddressCaptureCountryView() {
    // viewModel() scopes the model to the nearest owner, so it outlives recomposition.
    val viewModel: CountrySelectViewModel = viewModel()
    // state.data is cast to CountrySelectorData?; null is allowed, and any other type throws.
    val state = viewModel.uiState.value
    CountrySelectorScreenView(
        showBottomBar = state.showBottomLogo,
        bottomBarLogo = state.bottomLogoState,
        enabled = !state.isLoading,
        countryInfo = state.data as CountrySelectorData?,
        countrySelectorCallBack = { viewModel.CountrySelectionHandler(it as CountrySelectorAction) },
    )
}
