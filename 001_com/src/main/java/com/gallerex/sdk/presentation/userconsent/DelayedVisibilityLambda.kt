/*
 * Suspending block that sets the shared visibility flag to true after
 * SHOWING_WEBVIEW_DELAY_IN_MILLIS. If the coroutine is cancelled during the delay, the flag stays
 * false.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedVisibilityLambda(private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        delay(SHOWING_WEBVIEW_DELAY_IN_MILLIS)
        visibleState.value = true
    }
}
