package com.gallerex.sdk.presentation.theme

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Effect block that sets the given state to true when it runs. */
fun setTrueEffect(state: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    state.value = true
}
