/*
 * A no-argument callback that asks the held AddressCaptureViewModel to clear the property number
 * field, chosen by its AddressField2 value.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField2
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class PropertyNumberClearLambda(private val viewModel: AddressCaptureViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearField(AddressField2.PROPERTY_NUMBER)
    }
}
