/*
 * Maps each state of the Aadhaar OTP request flow onto the view model: loading turns the spinner
 * on, success stores the returned request id, logs an analytics event and moves to the OTP-sent
 * screen, and an error publishes its message. RequestAadhaarOtpLambda creates one per request.
 */
package com.gallerex.sdk.presentation.eid.viewmodels

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPResponseModel
import com.gallerex.sdk.presentation.eid.viewdata.EidViewData
import kotlinx.coroutines.flow.FlowCollector

// Collects the states of the Aadhaar OTP request
internal class AadhaarOtpRequestCollector(
    private val viewModel: EidViewModel,
) : FlowCollector<CaptureComponent> {
    override suspend fun emit(value: CaptureComponent) {
        when (value) {
            is LoadingState -> viewModel.updateUiState(isLoading = true)
            is Success<*> -> {
                viewModel.updateUiState(isLoading = false)
                // Success payloads on this flow must be AadhaarOTPResponseModel; any other type
                // makes the cast throw out of collect before the event and navigation.
                viewModel.requestId = (value.payload as AadhaarOTPResponseModel).requestId
                viewModel.trackEvent(AnalyticsEvent2.OTP_EMAIL_CODE_RESEND)
                viewModel.navigate(EidViewData.AadhaarOtpSent)
            }

            is ErrorState -> viewModel.updateUiState(error = value.message)
        }
    }
}
