/*
 * A one-argument callback that forwards each new building name text to the view model under the
 * string key "buildingName".
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class BuildingNameUpdateReference(private val viewModel: AddressCaptureViewModel) : Function1<String, Unit> {
    override fun invoke(buildingName: String) {
        viewModel.updateField("buildingName", buildingName)
    }
}
