/*
 * When invoked, closes the OTP flow through the static dismiss call on BaseViewModel.
 */
package com.gallerex.sdk.presentation.otp

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel2

class OtpDismissAction(
    viewModel: OtpViewModel2
) : Function0<Unit> {
    override fun invoke() {
        BaseViewModel.dismiss()
    }
}
