/*
 * Submits the entered contact. After validation it turns on loading and builds an international
 * number for phone input. It then either launches a resend or sends a fresh OTP in the view
 * model's scope. A set sending flag stops further resend launches from this handler.
 */
package com.gallerex.sdk.presentation.otp

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.setLoading
import com.gallerex.sdk.presentation.otp.viewmodel.OtpContactViewModel
import com.gallerex.sdk.presentation.otp.viewmodel.ResendOtpLambda
import com.gallerex.sdk.presentation.otp.viewmodel.SendOtpCoroutine
import com.gallerex.sdk.utils.toInternationalNumber
import kotlinx.coroutines.launch

class OtpSubmitHandler(
    private val viewModel: OtpContactViewModel,
): () -> Unit {
    override fun invoke() {
        // Validation uses selectedType, while the phone and email branches below use inputType.
        if (!viewModel.isInputInvalid(viewModel.selectedType.value)) {
            viewModel.setLoading(true)

            val phoneWithCc =
                if (viewModel.inputType.value == ContactType.PHONE) {
                    toInternationalNumber(
                        viewModel.countryCodeFlow.value,
                        viewModel.input.value
                    )
                } else {
                    null
                }

            // For email, a resend is chosen when no returnRoute is recorded or when it equals the
            // typed input. For phone, it is chosen when a non-blank fallbackRoute, normalized with
            // an empty country code, matches phoneWithCc.
            val shouldResend =
                if (viewModel.inputType.value == ContactType.EMAIL) {
                    (StageNavigator.returnRoute == null || viewModel.input.value == StageNavigator.returnRoute)
                } else {
                    val normalizedFallback = toInternationalNumber("", StageNavigator.fallbackRoute ?: "")
                    !StageNavigator.fallbackRoute.isNullOrBlank() && phoneWithCc == normalizedFallback
                }

            if (shouldResend) {
                // The check comes before the flag is set, so a second tap while sending is set
                // launches nothing.
                if (viewModel.sending) {
                    return
                }
                viewModel.sending = true
                viewModel.viewModelScope.launch {
                    com.gallerex.sdk.presentation.otp.viewmodel.ResendOtpLambda()
                }
            } else {
                viewModel.viewModelScope.launch {
                    com.gallerex.sdk.presentation.otp.viewmodel.SendOtpCoroutine(phoneWithCc)
                }
            }
        }
    }
}
