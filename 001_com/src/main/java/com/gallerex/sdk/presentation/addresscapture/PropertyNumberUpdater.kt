package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * Updates property number, marks the field as changed and refreshes the view model's flags.
 */
class PropertyNumberUpdater(
    private val viewModel: AddressCaptureViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is stored before the field is marked and the flags are refreshed, so the
        // recomputed flags see the new input.
        viewModel.propertyNumber.value = value
        viewModel.markChanged(AddressField.PROPERTY_NUMBER)
        viewModel.refreshFlags()
    }
}
