/*
 * Starts delayedEnable in a new child coroutine and returns its Job.
 */
package com.gallerex.sdk.presentation.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchEnable(presenter: SelfieVideoViewModel) = launch {
    delayedEnable(presenter)
}
