/*
 * A one-argument callback that hands each new address line text to the view model under the string
 * key "line".
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class AddressLineUpdateReference(private val viewModel: AddressCaptureViewModel) : Function1<String, Unit> {
    override fun invoke(addressLine: String) {
        viewModel.updateField("line", addressLine)
    }
}
