package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class OtpAutoVerifyCoroutine(
    private val code: String,
    private val length: Int,
    private val codeState: MutableState<String>,
    private val onCodeChanged: (String) -> Unit,
    private val onVerify: OtpTextChangeHandler,
    private val options: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit = with(p1) {
        if (code.length == length && code != joinOtp(codeState)) {
            fillOtpCells(length, onCodeChanged, onVerify, options, codeState, code, false)
        }
    }
}
