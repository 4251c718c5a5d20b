/*
 * Drives the OTP input from the verification flow: loading disables it, an error re-enables it and
 * logs a submit-error event, and success clears the entered code and passes the response's code to
 * onOtpVerified.
 */
package com.gallerex.sdk.presentation.eid.viewmodels

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPVerifyResponseModel
import kotlinx.coroutines.flow.FlowCollector

// Collects the states of the Aadhaar OTP verification
internal class AadhaarOtpVerifyCollector(
    private val viewModel: EidViewModel,
) : FlowCollector<CaptureComponent> {
    override suspend fun emit(value: CaptureComponent) {
        when (value) {
            is LoadingState -> viewModel.isOtpInputEnabled.value = false
            is Success<*> -> {
                // The input is left disabled on success, and the code is cleared before
                // onOtpVerified runs so the view model continues with an empty field.
                viewModel.otpCode.value = ""
                viewModel.onOtpVerified((value.payload as AadhaarOTPVerifyResponseModel).code)
            }

            is ErrorState -> {
                viewModel.isOtpInputEnabled.value = true
                viewModel.trackEvent(AnalyticsEvent2.OTP_EMAIL_CODE_SUBMIT_ERROR)
            }
        }
    }
}
