/*
 * Suspends three seconds, then sets the shared overlay-visibility state false; cancelling earlier
 * leaves it untouched.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class AlphaAnimationEffect(
    private val overlayVisible: MutableState<Boolean>
) {
    suspend fun execute() {
        delay(3000L)
        overlayVisible.value = false
    }
}
