package com.gallerex.sdk.presentation.otp

import kotlinx.coroutines.CoroutineScope

class OtpAutoSubmitCoroutine(
    private val code: String?,
    private val onCodeChanged: OtpInputChangeHandler,
    private val onCodeComplete: OtpCodeChangeHandler,
    private val onVerify: OtpTextChangeHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(scope) {
        if (!code.isNullOrEmpty() && code.length == 6) {
            onCodeChanged(code)
            onCodeComplete(code)
            onVerify(code)
        }
    }
}
