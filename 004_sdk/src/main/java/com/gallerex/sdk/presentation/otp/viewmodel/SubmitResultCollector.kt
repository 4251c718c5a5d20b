/*
 * Reacts to OTP submit results. On success it logs, may drop the stored attempt state, clears
 * otpError and moves to the next stage through the base navigator. On failure it logs an error
 * event for the channel. Each emission also sets isSubmitting: false on loading and true on
 * failure.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessState
import com.gallerex.sdk.common.UploadFailure
import com.gallerex.sdk.common.UploadResult
import com.gallerex.sdk.data.local.repository.DocumentCountLocalRepository
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.navigation.StageNavigation
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.OtpChannel

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitResultCollector(private val viewModel: OtpViewModel) : FlowCollector<UploadResult> {
    override suspend fun emit(value: UploadResult) {
        when (value) {
            is LoadingState -> {
                viewModel.isSubmitting.value = false
            }

            is SuccessState -> {

                // After logging, the attempt entry under otpSessionKey is removed only when
                // args.hasOtpSession is false, so the next recordAttempt for that key returns 1.
                // When there is a session, the count is kept.
                if (viewModel.channel.value == OtpChannel.EMAIL) {
                    viewModel.logEvent("OTP_EMAIL_CODE_SUBMIT_SUCCESS")
                } else {
                    viewModel.logEvent("OTP_PHONE_CODE_SUBMIT_SUCCESS")
                }

                // ✅ no OTP session → clear the stored attempt state
                if (!viewModel.args.hasOtpSession) {
                    (RepositoryModule
                        .documentCountRepository
                        .value as DocumentCountLocalRepository).attemptStates
                        .remove(viewModel.args.otpSessionKey)

                }

                // ✅ reset the error and move to the next stage
                viewModel.otpError.value = ""
                // Navigation happens after otpError is cleared, so the next stage starts with an
                // empty error.
                StageNavigation.Companion.navigateNext(
                    BaseViewModel.navigator(),
                    viewModel.args,
                    )
            }

            is UploadFailure -> {

                // Error
                viewModel.isSubmitting.value = true
               // Failure leaves otpError and the attempt state unchanged and does not navigate.
               if (viewModel.channel.value == OtpChannel.EMAIL) {
                    viewModel.logEvent("OTP_EMAIL_CODE_SUBMIT_ERROR")
                } else {
               viewModel.logEvent("OTP_PHONE_CODE_SUBMIT_ERROR")
               }
            }
        }
    }

}
