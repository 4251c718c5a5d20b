/*
 * Reacts to each state emitted by the customer-info upload flow. Success stores the contact value
 * as the navigator's fallback route for phone OTP, tracks the upload event and launches verifyOtp
 * in the view model's scope. An error turns loading off and hands the error to the view model's
 * state, and other values do nothing.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.otp.OtpType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CustomerUploadCollector(
    val viewModel: OtpViewModel2,
    val contactValue: String
) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        when (result) {
            is LoadingState -> {
            }
            is SuccessResult<*> -> {
                // Remember the phone number for later stages
                if (viewModel.otpType.value == OtpType.PHONE) {
                    StageNavigator.fallbackRoute = contactValue
                }
                viewModel.trackEvent(AnalyticsEvent2.CUSTOMER_PROFILE_UPLOAD)

                // Send the OTP once the profile is uploaded
                if (!viewModel.resendPending) {
                    // Set before the launch, so any later success emission while the flag stays
                    // true does not start a second verifyOtp.
                    viewModel.resendPending = true
                    viewModel.viewModelScope.launch {
                        viewModel.verifyOtp()
                    }
                }
            }
            is ErrorResult<*> -> {
                viewModel.setState(isLoading = false, error = result.error)
            }
            else -> {

            }
        }
    }
}
