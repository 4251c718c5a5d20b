package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * Updates building name, marks the field as changed and refreshes the view model's flags.
 */
class BuildingNameUpdater(
    private val viewModel: AddressCaptureViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is stored before the flags are refreshed, so validation uses the newly entered
        // building name.
        viewModel.buildingName.value = value
        viewModel.markChanged(AddressField.BUILDING_NAME)
        viewModel.refreshFlags()
    }
}
