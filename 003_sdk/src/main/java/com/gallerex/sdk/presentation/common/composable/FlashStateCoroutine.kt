/*
 * Turns the shared Boolean state on, suspends for 800 milliseconds, then turns it off, so
 * observers see a short timed flash.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FlashStateCoroutine(
    private val flashState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flashState.value = true
        // If the coroutine is cancelled during this delay, the state stays true.
        delay(800)
        flashState.value = false
    }
}
