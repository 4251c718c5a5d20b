/*
 * Wraps back navigation as a no-argument function: invoking it calls navigateBack on the
 * BaseViewModel type itself, not on the held view model.
 */
package com.gallerex.sdk.presentation.selfie.capture

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

/** File: OnBackButtonClickReference.kt **/
class OnBackButtonClickReference(
    private val viewModel: SelfieCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        BaseViewModel.navigateBack()
    }
}
