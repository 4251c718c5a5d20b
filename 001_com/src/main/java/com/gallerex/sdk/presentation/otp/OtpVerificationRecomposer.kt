/*
 * A composable callable that renders showOtpVerification with the held view model whenever it is
 * invoked during composition.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.otp.viewmodel.OtpContactViewModel

class OtpVerificationRecomposer(
    private val viewModel: OtpContactViewModel,
    private val n: Int,
) {
    @Composable
    operator fun invoke() {
        showOtpVerification(viewModel)
    }
}
