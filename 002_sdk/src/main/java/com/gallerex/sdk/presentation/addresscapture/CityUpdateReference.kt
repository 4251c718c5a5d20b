/*
 * A one-argument callback that forwards each new city text to the view model under the string key
 * "city".
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class CityUpdateReference(private val viewModel: AddressCaptureViewModel) : Function1<String, Unit> {
    override fun invoke(city: String) {
        viewModel.updateField("city", city)
    }
}
