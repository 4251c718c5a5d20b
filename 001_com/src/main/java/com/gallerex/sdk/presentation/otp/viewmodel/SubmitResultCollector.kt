/*
 * Turns each submit result into view-model updates. Loading clears the otpCode flag, and an error
 * sets it and logs an error event. Success logs a success event, clears the typed code and moves
 * to the next OTP step. Email and phone get separate analytics events, and any non-EMAIL channel
 * is counted as phone.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.local.repository.DocumentCountRepository
import com.gallerex.sdk.di.RepositoryProvider
import com.gallerex.sdk.navigation.OtpStepDestination
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.ContactType
import kotlinx.coroutines.flow.FlowCollector

class SubmitResultCollector(
    private val viewModel: OtpViewModel
) : FlowCollector<OperationResult<*>> {

    override suspend fun emit(value: OperationResult<*>) {
        // Any other result subtype matches no branch and is ignored.
        when (value) {
            is LoadingState -> viewModel.otpCode.value = false

            is SuccessResult<*> -> {
                if (viewModel.channel.value == ContactType.EMAIL) {
                    viewModel.track(AnalyticsStage.OTP_EMAIL_CODE_SUBMIT_SUCCESS)
                }else {
                    viewModel.track(AnalyticsStage.OTP_PHONE_CODE_SUBMIT_SUCCESS)
                }


                // When this is the last OTP step, the session entry keyed by otpSessionKey is
                // dropped from the cache; the !! operator throws if that key is null.
                if (!viewModel.navData.hasNextOtp()) {
                    val sessionKey = viewModel.navData.otpSessionKey
                    (RepositoryProvider.lazySessionRepository.value as DocumentCountRepository)
                        .getCache()
                        .remove(sessionKey!!)
                }
                // The typed code is reset on success only; an error leaves it unchanged.
                viewModel.otpInput.value = ""
                OtpStepDestination.navigateNext(
                    BaseViewModel.navController(), viewModel.navData
                )
            }

            is ErrorResult -> {
                viewModel.otpCode.value = true
                if (viewModel.channel.value == ContactType.EMAIL) {
                    viewModel.track(AnalyticsStage.OTP_EMAIL_CODE_SUBMIT_ERROR)
                } else {
                    viewModel.track(AnalyticsStage.OTP_PHONE_CODE_SUBMIT_ERROR)
                }
            }
        }
    }
}
