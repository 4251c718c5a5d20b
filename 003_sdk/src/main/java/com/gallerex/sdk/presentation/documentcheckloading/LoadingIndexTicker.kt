package com.gallerex.sdk.presentation.documentcheckloading

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Advances the shown message index once per second until the last message is reached.
 */
internal suspend fun LoadingIndexTicker(
    messages: List<String>,
    indexState: MutableState<Int>,
) {
    // An empty list ends at once; otherwise the index stops at lastIndex, so a list of three
    // messages ticks twice.
    while (messages.isNotEmpty() && indexState.value < messages.lastIndex) {
        delay(1000) // interval between messages
        indexState.value += 1
    }
}
