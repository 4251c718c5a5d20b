package com.gallerex.sdk.presentation.otp

class OtpTimerStartForwarder(private val timerStart: OtpResendTimerStarter) : () -> Unit {
    override fun invoke() {
        // Delegates unchanged, so OtpResendTimerStarter's guards apply to every call.
        timerStart()
    }
}
