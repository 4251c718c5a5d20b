/*
 * Text-change callback for the state field: writes the value to addressState, marks STATE as
 * changed and refreshes the view model, in that order.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class AddressStateUpdater(
    val viewModel: AddressCaptureViewModel
) : (String) -> Unit {
    override fun invoke(addressState: String) {
        viewModel.addressState.value = addressState
        viewModel.markFieldChanged(AddressField.STATE)
        viewModel.refresh()
    }
}
