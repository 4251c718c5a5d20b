package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DelayedStateReset(
    val checkingState: MutableState<Boolean>,
    val readyState: MutableState<Boolean>
) {
    // After a short pause, leave the checking state and mark the result as ready.
    suspend fun run() {
        // Both flags change only after the pause ends; if the coroutine is cancelled during it,
        // neither is updated.
        delay(150L)
        checkingState.value = false
        readyState.value = true
    }
}
