package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Handles the back button for the address capture screen by delegating to
 * [BaseViewModel.onBackPressed].
 */
class BackButtonHandler(
    private val viewModel: AddressCaptureViewModel
) : () -> Unit {
    /**
     * The injected view model is not used; back handling goes through the shared BaseViewModel
     * entry point.
     */
    override fun invoke() {
        BaseViewModel.navigateBack()
    }
}
