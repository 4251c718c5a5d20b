/*
 * Returns a coroutine block that waits 150 ms and then sets the given state to true.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * If the running scope is cancelled during the delay, the state stays unchanged.
 */
internal fun delayedTrueSetter(state: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    delay(150L)
    state.value = true
}
