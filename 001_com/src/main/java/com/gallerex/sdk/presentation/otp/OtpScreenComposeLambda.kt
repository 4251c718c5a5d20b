package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.Composable

class OtpScreenComposeLambda(
    private val code: String,
    private val label: String,
    private val isLoading: Boolean,
    private val uiState: ContactType?,
    private val title: String?,
    private val message: String,
    private val buttonText: String?,
    private val isEnabled: Boolean,
    private val onCodeChanged: OtpInputChangeHandler,
    private val onResend: OtpCodeChangeHandler,
    private val onVerify: OtpTextChangeHandler,
    private val onTimerStart: OtpResendTimerStarter
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EnterOtpScreenContent(
            code = code,
            label = label,
            isLoading = isLoading,
            uiState = uiState,
            title = title,
            message = message,
            buttonText = buttonText,
            isEnabled = isEnabled,
            onCodeChanged = onCodeChanged,
            onVerify = onVerify,
            onResend = onResend,
            onTimerStart = onTimerStart
        )
    }
}
