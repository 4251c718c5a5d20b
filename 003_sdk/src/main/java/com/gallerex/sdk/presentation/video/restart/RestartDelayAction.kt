package com.gallerex.sdk.presentation.video.restart

import kotlinx.coroutines.delay

/** Waits briefly, then restarts the sequence. */
internal class RestartDelayAction(private val controller: SelfieVideoRestarter) {
    suspend operator fun invoke() {
        // The restart begins 1.2 seconds after invocation.
        delay(1200L)
        controller.restart()
    }
}
