/*
 * Submits the captured address for the view model, turning loading on first and off again with an
 * error on failure. A local check can reject the request before any use case runs. Otherwise the
 * request from createAddressRequest goes to one of two use-case flows, each collected by its own
 * collector, which receives the close-flow listener.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.usecase.groupedusecases.AddressCaptureUseCases
import com.gallerex.sdk.presentation.addresscapture.CloseFlowAction
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError

suspend fun AddressCaptureViewModel.submitAddressCoroutine(listener: CloseFlowAction) {
    updateState(isLoading = true)
    // With an empty selected country name, a state longer than two characters is rejected: "CA"
    // passes, while "Texas" stops here with loading turned off.
    if (selectedCountry.value!!.name == "" && addressState.value!!.length > 2) {
        updateState(
            isLoading = false, error = ProcessingError(
                "Invalid state",
                "State should be ISO standard",
                true
            )
        )
        return
    }
    try {
        // An empty stored id selects the plain submission, otherwise the id is sent along
        if (BaseViewModel.clientId.isEmpty()) {
            (DependencyContainer.addressCaptureUseCases.value as AddressCaptureUseCases).submitAddress(
                createAddressRequest()
            )
                .collect(AddressDataCollector(this as AddressCaptureViewModel, listener))
        } else {
            (DependencyContainer.addressCaptureUseCases.value as AddressCaptureUseCases).submitAddressForClient(
                BaseViewModel.clientId,
                createAddressRequest()
            )
                .collect(AddressDataCollectorInverse(this as AddressCaptureViewModel, listener))
        }
    } catch (e: Exception) {
        // Any exception from either submission or its collector ends loading and is mapped with
        // UploadError as the error code.
        updateState(
            isLoading = false,
            error = ErrorMapper.mapError(
                e,
                GalleRexErrorCode.UploadError
            )
        )
    }

}
