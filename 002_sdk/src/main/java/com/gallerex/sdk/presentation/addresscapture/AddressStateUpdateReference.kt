/*
 * A one-argument callback that forwards each new state text to the view model under the plain
 * string key "state".
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class AddressStateUpdateReference(private val viewModel: AddressCaptureViewModel) : Function1<String, Unit> {
    override fun invoke(addressState: String) {
        viewModel.updateField("state", addressState)
    }
}
