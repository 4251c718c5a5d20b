/*
 * Captures OTP field settings at construction and renders them as an OtpInputRow when invoked from
 * a composable. Because the values are fixed, changed settings need a new instance.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.Composable

class OtpFieldComposable(
    private val maxLength: Int,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val onComplete: (String) -> Unit,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke() {
        OtpInputRow(
            otpLength = maxLength,
            otpValue = value,
            onOtpChange = onValueChange,
            onOtpComplete = onComplete,
            enabled = enabled
        )
    }
}
