/*
 * A one-string callback that writes each received code into viewModel.otpInput, replacing the
 * previous value. It does not itself send a submit event.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

class OtpSubmitHandler(
    private val viewModel: EidViewModel
) : (String) -> Unit {
    override fun invoke(otp: String) {
        viewModel.otpInput.value = otp
    }
}
