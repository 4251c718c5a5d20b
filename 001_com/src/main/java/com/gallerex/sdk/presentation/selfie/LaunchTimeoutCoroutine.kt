/*
 * Starts the manual-mode timeout in a new child coroutine of scope and returns without waiting for
 * it.
 */
package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun SelfieCameraViewModel.LaunchTimeoutCoroutine(scope: CoroutineScope) {
    scope.launch {
        ManualModeTimeoutCoroutine(this)
    }
}
