/*
 * Waits 150 ms, then clears the loading flag and sets the content flag to true, in that order. If
 * the job is cancelled during the delay, both flags stay as they were.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ProofOfAddressDelayedStateJob(
    private val loadingState: MutableState<Boolean>,
    private val contentState: MutableState<Boolean?>
) {
    suspend fun run() {
        delay(150L)
        this.loadingState.value = false
        this.contentState.value = true
    }
}
