/*
 * Text-change callback for the address line: stores the new text in the view model, marks LINE as
 * changed, then calls refresh.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class AddressLineUpdater(
    val viewModel: AddressCaptureViewModel
) : (String) -> Unit {
    override fun invoke(addressLine: String) {
        viewModel.line.value = addressLine
        viewModel.markFieldChanged(AddressField.LINE)
        viewModel.refresh()
    }
}
