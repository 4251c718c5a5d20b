/*
 * Captures the inputs of the search screen so they can be drawn later by invoking the object
 * inside a composable.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

import com.google.android.libraries.places.api.model.AutocompletePrediction

internal class AddressSearchContent(
    private val viewModel: AddressCaptureViewModel,
    private val country: Country,
    private val searchText: String,
    private val isEnabled: Boolean,
    private val predictions: List<AutocompletePrediction>
) {
    @Composable
    operator fun invoke() {
        // Only the names change here: searchText goes in as query, isEnabled as searching and
        // predictions as suggestions.
        SearchModeContent(
            vm = viewModel,
            country = country,
            query = searchText,
            searching = isEnabled,
            suggestions = predictions
        )
    }
}
