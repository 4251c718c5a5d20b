/*
 * Every 100 ms while its scope is active, this feeds the controller a pose-less frame at the
 * current clock time, so phase timeouts fire without camera input.
 */
package com.gallerex.sdk.presentation.video.challenge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ClockTicker(private val owner: ChallengeController) {
    suspend fun execute(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(100)
            owner.processFrame(null, owner.clock().toLong())
        }
    }
}
