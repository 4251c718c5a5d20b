/*
 * Re-enables capture on the presenter after five seconds unless the calling scope was cancelled
 * first.
 */
package com.gallerex.sdk.presentation.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.delayedEnable(presenter: SelfieVideoViewModel) {
    delay(5000L)
    if (isActive) {
        presenter.captureEnabled = true
    }
}
