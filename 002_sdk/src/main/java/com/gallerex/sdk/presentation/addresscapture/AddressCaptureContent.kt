/*
 * Holds the view model plus four Compose State holders, and its ColumnScope composable reads each
 * state's current value and passes those plain values to the AddressCaptureContent overload that
 * takes them.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

private class AddressCaptureContent(
    private val viewModel: AddressCaptureViewModel,
    private val addressState: State<AddressCaptureMode>,
    private val selectedCountry: State<Country>,
    private val statusText: State<String>,
    private val countries: State<List<Country>>,
) {
    @Composable
    fun ColumnScope.AddressCaptureContent() {
        // Reading each .value here ties this scope to those states, so a change in any of them
        // recomposes it; countriesReady is true once at least one country is loaded.
        AddressCaptureContent(
            viewModel = viewModel,
            addressState = addressState.value,
            selectedCountry = selectedCountry.value,
            statusText = statusText.value,
            countriesReady = countries.value.isNotEmpty(),
            countries = countries.value,
        )
    }
}
