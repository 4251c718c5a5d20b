package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.addresscapture.ActivityExitAction
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError

/**
 * Drives the full address submission flow: local state check, the create-vs-update branch on
 * addressId, and mapping of failures into an error state.
 */
internal class AddressSubmitter(
    private val viewModel: AddressCaptureViewModel,
    private val form: ActivityExitAction,
) {

    suspend fun submit() {
        viewModel.updateState(true)
        // Local validation check: US ISO standard
        if (viewModel.country.value.name == "US" && viewModel.stateInput.value.length > 2) {
            val error = ProcessingError(
                "Invalid state",
                "State should be ISO standard",
                true,
            )
            // Clears loading and shows the error; the flag passed to ProcessingError is set here
            // for this validation case.
            viewModel.updateState(false, error = error)
            return
        }
        try {
            // An empty addressId means nothing has been submitted yet, so a new address is
            // created; otherwise the earlier request is updated with the current form.
            if (BaseViewModel.addressId.isEmpty())
                UseCaseProvider.addressCaptureUseCases.value.submitAddress.fetchAddressFlow(viewModel.request).collect(
                    AddressCaptureCollectorEnabled(viewModel, form)
                ) else
                UseCaseProvider.addressCaptureUseCases.value.updateAddress(
                    BaseViewModel.addressId,
                    viewModel.request
                ).collect(
                    AddressCaptureCollectorDisabled(
                        viewModel, form
                    )
                )

        } catch (e: Exception) {
            // Any exception from either branch, including during collection, is mapped with
            // UploadError as the default code and loading is cleared.
            ErrorMapper.mapException(e, GalleRexErrorCode.UploadError).let {
                viewModel.updateState(false, error = it)
            }
        }
    }
}
