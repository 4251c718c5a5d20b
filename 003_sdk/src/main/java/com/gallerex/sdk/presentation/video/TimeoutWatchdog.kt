package com.gallerex.sdk.presentation.video

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Every 500 ms, while the FPS fallback is armed, finish the challenge once
// the frame rate check reports it.
internal suspend fun CoroutineScope.timeoutWatchdog(viewModel: SelfieVideoCaptureViewModel) {
    while (isActive) {
        // The timer fallback keeps checking the frame rate even when no frames arrive, so a
        // stalled camera still finishes the challenge.
        delay(500)
        if (viewModel.fpsArming) {
            if (viewModel.frameRateLimiter.update(SystemClock.elapsedRealtime())) {
                viewModel.challengeController.finish()
            }
        }
    }
}
