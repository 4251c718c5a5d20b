/*
 * Invoked with a string, it writes that string into the view model's otpInput value.
 */
package com.gallerex.sdk.presentation.otp

import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel

class OtpCodeChangeHandler(
    private val viewModel: OtpViewModel,
): (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.otpInput.value = value
    }
}
