/*
 * Text-change callback for the city field: stores the value in city, marks CITY as changed, then
 * calls refresh on the view model.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class CityUpdater(
    val viewModel: AddressCaptureViewModel
) : (String) -> Unit {
    override fun invoke(city: String) {
        viewModel.city.value = city
        viewModel.markFieldChanged(AddressField.CITY)
        viewModel.refresh()
    }
}
