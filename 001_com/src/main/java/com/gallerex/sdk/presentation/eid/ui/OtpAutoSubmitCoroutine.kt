/*
 * Submits a prefilled OTP only when it is exactly six characters, then passes otpCode to the
 * change and validation handlers, in that order.
 */
package com.gallerex.sdk.presentation.eid.ui

internal class OtpAutoSubmitCoroutine(
    private val otp: String?,
    private val onSubmit: OtpSubmitHandler,
    private val onOtpChanged: OtpChangeHandler,
    private val otpCode: String,
    private val onValidationChanged: OtpValidationHandler
) {
    suspend fun run() {
        // A null, empty or other-length otp makes run do nothing.
        if (otp != null && otp.isNotEmpty() && otp.length == 6) {
            onSubmit.invoke(otp)
            onOtpChanged.invoke(otpCode)
            onValidationChanged.invoke(otpCode)
        }
    }
}
