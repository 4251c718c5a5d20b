/*
 * Suspends while turning the given flag on for 800 ms, then off again, so it must run from a
 * coroutine.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun BlinkEffect(visibleState: MutableState<Boolean>) {
    visibleState.value = true
    delay(800)
    visibleState.value = false
}
