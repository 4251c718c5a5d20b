/*
 * A no-argument callback that holds one AddressCaptureViewModel and calls its switchToSearchMode
 * each time it is invoked.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

internal class SwitchToSearchModeReference(private val viewModel: AddressCaptureViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.switchToSearchMode()
    }
}
