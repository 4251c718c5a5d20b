package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * Recomposes the manual address fields for the given country.
 */
@Composable
fun CountryContentRecomposer(viewModel: AddressCaptureViewModel, country: Country, modifier: Modifier) =
    ManualAddressFields(viewModel, country, modifier)
