/*
 * Holds a view model and a country and, when invoked in composition, draws ManualModeContent with
 * them, passing the view model as vm.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class AddressCountryContent(
    private val viewModel: AddressCaptureViewModel,
    private val country: Country
) {
    @Composable
    operator fun invoke() {
        ManualModeContent(
            vm = viewModel,
            country = country
        )
    }
}
