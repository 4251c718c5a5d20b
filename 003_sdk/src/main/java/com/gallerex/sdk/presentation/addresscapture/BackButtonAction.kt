/*
 * Wraps back navigation as a no-argument function, so it can be passed wherever a plain callback
 * is expected.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.BaseViewModel

class BackButtonAction(private val viewModel: AddressCaptureViewModel) : () -> Unit {
    override operator fun invoke() {
        BaseViewModel.navigateBack()
    }
}
