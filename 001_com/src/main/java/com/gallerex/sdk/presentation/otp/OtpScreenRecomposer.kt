package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel

@Composable
fun OtpScreenRecomposer(viewModel: OtpViewModel) {
    // Thin wrapper. All screen state comes from the given view model.
    EnterOtpScreen(viewModel)
}
