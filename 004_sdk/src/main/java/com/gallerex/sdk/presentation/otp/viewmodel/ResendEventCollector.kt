/*
 * Consumes resend results and logs a resend event for the current channel only on success; loading
 * and failure emissions do nothing.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessState
import com.gallerex.sdk.common.UploadFailure
import com.gallerex.sdk.common.UploadResult
import com.gallerex.sdk.presentation.otp.OtpChannel

import kotlinx.coroutines.flow.FlowCollector

internal class ResendEventCollector(private val viewModel: OtpViewModel) : FlowCollector<UploadResult> {
    override suspend fun emit(value: UploadResult) {
        when (value) {
            is LoadingState -> return

            is SuccessState -> {
                // Any channel other than EMAIL logs the phone event, matching the else branch in
                // resendCode.
                if (viewModel.channel.value == OtpChannel.EMAIL) {
                    viewModel.logEvent("OTP_EMAIL_CODE_RESEND")
                } else {
                    viewModel.logEvent("OTP_PHONE_CODE_RESEND")
                }
            }

            is UploadFailure -> {
                // No-op
            }
        }
    }
}
