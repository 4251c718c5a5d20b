/*
 * Captures the OTP screen's texts, enabled flags and four callbacks, then renders them as
 * EnterOtpScreenContent from a Composable invoke. Every value is forwarded by position, so the
 * order here must match that function's parameter order.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable

class EidCaptureGuidanceLambda(
    private val text: String,
    private val isTextFieldEnabled: Boolean,
    private val enterOtpLabel: String,
    private val incorrectOtpText: String,
    private val buttonText: String,
    private val isButtonEnabled: Boolean,
    private val onSubmit: (String) -> Unit,
    private val onOtpChanged: (String) -> Unit,
    private val onValidationChanged: (String) -> Unit,
    private val onAction: () -> Unit
) {
    @Composable
    fun invoke() {
        EnterOtpScreenContent(
            text,
            isTextFieldEnabled,
            enterOtpLabel,
            incorrectOtpText,
            buttonText,
            isButtonEnabled,
            onSubmit,
            onOtpChanged,
            onValidationChanged,
            onAction
        )
    }
}
