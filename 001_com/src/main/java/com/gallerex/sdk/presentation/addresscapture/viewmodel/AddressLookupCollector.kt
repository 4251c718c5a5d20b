package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.data.remote.model.request.AddressCaptureRequest
import com.gallerex.sdk.di.UseCaseProvider

/**
 * Runs the autocomplete address transformation for the given address lines and collects the
 * result with [AddressCaptureStateCollector].
 */
internal class AddressLookupCollector(
    private val addressLines: ArrayList<String>,
    private val viewModel: AddressCaptureViewModel,
) {

    /**
     * Suspends until the transformation flow completes; each emission is handled by the state
     * collector.
     */
    suspend fun collect() {
        UseCaseProvider.addressCaptureUseCases.value.transformAutocompleteAddress(
            AddressCaptureRequest(addressLines)
        ).collect(AddressCaptureStateCollector(viewModel))
    }
}
