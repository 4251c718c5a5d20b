/*
 * Callback that writes each OTP string it receives into the view model's otpInput.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class OtpChangeHandler(
    private val viewModel: EidViewModel
) : (String) -> Unit {
    override fun invoke(otp: String) {
        viewModel.otpInput.value = otp
    }
}
