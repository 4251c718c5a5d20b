/*
 * Starts delayedReset in a new child coroutine and returns its Job.
 */
package com.gallerex.sdk.presentation.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchReset(presenter: SelfieVideoViewModel) = launch {
    delayedReset(presenter)
}
