/*
 * Text-change callback for the postal code: writes the value to postalCode, marks POSTAL_CODE as
 * changed, then refreshes the view model.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class PostalCodeUpdater(
    val viewModel: AddressCaptureViewModel
) : (String) -> Unit {
    override fun invoke(postalCode: String) {
        viewModel.postalCode.value = postalCode
        viewModel.markFieldChanged(AddressField.POSTAL_CODE)
        viewModel.refresh()
    }
}
