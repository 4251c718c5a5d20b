/*
 * Sends a place's address components to the transformAddress use case, wrapped in a
 * TransformAutocompleteAddressRequestModel, and lets AddressStatusCollector apply each emitted
 * result to the view model; the call suspends until the flow completes.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.data.remote.model.request.CountryListContent
import com.gallerex.sdk.data.remote.model.request.TransformAutocompleteAddressRequestModel
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.usecase.groupedusecases.AddressCaptureUseCases

suspend fun AddressCaptureViewModel.validateAddressCoroutine(addressComponents: ArrayList<CountryListContent>) {
    val transformAddress = (DependencyContainer.addressCaptureUseCases.value as AddressCaptureUseCases).transformAddress
    val requestData = TransformAutocompleteAddressRequestModel(addressComponents)

    transformAddress(requestData)
        .collect(AddressStatusCollector(this as AddressCaptureViewModel))
}
