package com.gallerex.sdk.presentation.otp

class OtpChangeForwarder(private val firstHandler: OtpInputChangeHandler, private val secondHandler: OtpCodeChangeHandler) : (String) -> Unit {
    /**
     * Both handlers get the same code, the first before the second.
     */
    override fun invoke(code: String) {
        firstHandler(code)
        secondHandler(code)
    }
}
