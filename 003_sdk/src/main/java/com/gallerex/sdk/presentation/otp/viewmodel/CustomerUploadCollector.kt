package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.data.remote.model.request.DeleteRequest
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.otp.OtpType
import com.gallerex.sdk.utils.normalizePhoneForOtp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles the customer profile upload and, once it succeeds, sends the OTP code for the entered
 * email or phone.
 */
class CustomerUploadCollector(
    val viewModel: OtpViewModel2,
    val contactValue: String
) : FlowCollector<CaptureComponent> {

    override suspend fun emit(result: CaptureComponent) {
        when (result) {
            is LoadingState -> {
            }
            is Success -> {
                // Remember the phone number for later stages
                if (viewModel.otpType.value == OtpType.PHONE) {
                    // Only phone contacts are stored on StageNavigator; email contacts are not
                    // kept.
                    StageNavigator.customerPhone = contactValue
                }
                viewModel.trackEvent(AnalyticsEvent2.CUSTOMER_PROFILE_UPLOAD)

                // Send the OTP once the profile is uploaded
                if (!viewModel.resendPending) {
                    viewModel.resendPending = true
                    viewModel.viewModelScope.launch {
                        try {
                            val resendResultFlow = if (viewModel.otpType.value == OtpType.PHONE) {
                                val verificationId = normalizePhoneForOtp(viewModel.countryCodeState.value, viewModel.inputText.value)
                                // The attempt counter is keyed by the normalized phone number, so
                                // each distinct number keeps its own count.
                                val attempts = viewModel.incrementAttempts(verificationId)
                                val phoneUseCase = DependencyContainer.otpUseCases.sendOtpUseCase
                                phoneUseCase.execute(
                                    DeleteRequest(
                                        customerInfo = viewModel.buildOtpRequest(),
                                        phoneNumber = verificationId,
                                        attempts = attempts
                                    )
                                )
                            } else {
                                // The email path sends no attempt count and no address of its own;
                                // the request carries only the customer info.
                                val emailUseCase = DependencyContainer.otpUseCases.resendOtpUseCase
                                emailUseCase.execute(
                                    DeleteRequest(
                                        customerInfo = viewModel.buildOtpRequest()
                                    )
                                )
                            }
                            resendResultFlow.collect(
                                SendOtpResultCollector(viewModel)
                            )
                        } finally {
                            viewModel.resendPending = false
                        }
                    }
                }
            }
            is ErrorState -> {
                viewModel.setLoading(loading = false, message = result.message)
            }
            else -> {

            }
        }
    }
}
