/*
 * Returns a coroutine block that sets the given state to true at once, with no delay.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun immediateTrueSetter(state: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    state.value = true
}
