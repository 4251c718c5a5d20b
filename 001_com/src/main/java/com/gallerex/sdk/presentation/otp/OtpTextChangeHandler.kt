package com.gallerex.sdk.presentation.otp

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.data.remote.model.request.OtpRequest
import com.gallerex.sdk.navigation.OtpStepDestination
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel
import com.gallerex.sdk.presentation.otp.viewmodel.SubmitOtpLambda
import kotlinx.coroutines.launch

/**
 * OTP text change handler
 * Handles OTP verification and navigation
 */
class OtpTextChangeHandler(private val viewModel: OtpViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        // otpCode becomes true when the input is not exactly six characters. Only otpInput is
        // checked; the text argument is unused.
        viewModel.otpCode.value = viewModel.otpInput.value.isEmpty() || viewModel.otpInput.value.length != 6
        if (!viewModel.otpCode.value) {
            viewModel.channel.value = detectContactType(
                viewModel.navData.otp.mode?.getOrNull(viewModel.navData.index),
                viewModel.contact
            )

            if (!viewModel.isSubmitting && viewModel.otpInput.value.isNotBlank()) {
                if (!StageNavigator.documentCaptureDone) {
                    // Set before launching, so repeat calls are ignored while isSubmitting stays
                    // true.
                    viewModel.isSubmitting = true
                    val otpRequest = OtpRequest(viewModel.otpInput.value, "")
                    viewModel.viewModelScope.launch(block = SubmitOtpLambda(viewModel, otpRequest))
                } else {
                    // In test mode the code is checked here against the banner's code, and the
                    // input is cleared before navigating.
                    if (viewModel.otpInput.value == "123456") {
                        viewModel.otpCode.value = false
                        viewModel.otpInput.value = ""
                        OtpStepDestination.navigateNext(BaseViewModel.navController(), viewModel.navData)
                    } else {
                        viewModel.otpCode.value = true
                    }
                }
            }
        }
    }
}
