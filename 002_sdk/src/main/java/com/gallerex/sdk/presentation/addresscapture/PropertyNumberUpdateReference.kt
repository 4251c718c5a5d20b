/*
 * A one-argument callback that forwards each new property number text to the view model under the
 * string key "propertyNumber".
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class PropertyNumberUpdateReference(private val viewModel: AddressCaptureViewModel) : Function1<String, Unit> {
    override fun invoke(propertyNumber: String) {
        viewModel.updateField("propertyNumber", propertyNumber)
    }
}
