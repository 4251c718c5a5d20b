/*
 * Checks the view model's otpInput rather than its own argument, sets otpError, and submits only
 * when no error is set.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class OtpValidationHandler(
    private val viewModel: EidViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Only exactly six characters clears the error.
        viewModel.otpError.value =
            viewModel.otpInput.value.isEmpty() || viewModel.otpInput.value.length != 6
        if (!viewModel.otpError.value) {
            viewModel.submitOtp()
        }
    }
}
