package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class OtpAutoVerifyCoroutine(
    private val code: String,
    private val length: Int,
    private val codeState: MutableState<List<String>>,
    private val onCodeChanged: (String) -> Unit,
    private val onVerify: OtpTextChangeHandler,
    private val options: List<FocusRequester>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(scope) {
        if (code.length == length && code != codeState.joinOtp()) {
            fillOtpCells(length, onCodeChanged, onVerify, options, codeState, code, false)
        }
    }
}
