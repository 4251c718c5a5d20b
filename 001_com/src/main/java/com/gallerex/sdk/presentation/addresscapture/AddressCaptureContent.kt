/*
 * Wraps the manual address fields for one country in a callable object, so a caller can hold the
 * view model, country and modifier and draw them later.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class AddressCaptureContent(
    private val viewModel: AddressCaptureViewModel,
    private val country: Country,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(
    ) {
        AddressCaptureViews.ManualAddressFields(
            viewModel = viewModel,
            country = country,
            modifier = modifier,
        )
    }
}
