/*
 * A one-argument callback that forwards each new postal code text to the view model under the
 * string key "postalCode".
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class PostalCodeUpdateReference(private val viewModel: AddressCaptureViewModel) : Function1<String, Unit> {
    override fun invoke(postalCode: String) {
        viewModel.updateField("postalCode", postalCode)
    }
}
