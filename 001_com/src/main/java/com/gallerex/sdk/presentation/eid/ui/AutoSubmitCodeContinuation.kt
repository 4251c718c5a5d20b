/*
 * Runs as a suspend callback in a coroutine scope. It passes the code to fillOtpFromPaste only
 * when the code has the expected length.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private class AutoSubmitCodeContinuation(
    private val code: String,
    private val expectedLength: Int,
    private val onComplete: (String) -> Unit,
    private val submitter: (String) -> Unit,
    private val schemes: List<FocusRequester>,
    private val codeState: MutableState<List<String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A code of any other length, such as 5 characters when 6 are expected, is dropped and
        // codeState is left unchanged.
        if (code.length == expectedLength) {
            fillOtpFromPaste(expectedLength, onComplete, submitter, schemes, codeState, code)
        }
    }
}
