/*
 * After 25 seconds, sends MaxDurationElapsed to the controller's recorder machine and applies the
 * resulting effects.
 */
package com.gallerex.sdk.presentation.video.challenge

import com.gallerex.sdk.common.capture.video.MaxDurationElapsed
import kotlinx.coroutines.delay

internal class DelayedRecorderStop(private val owner: ChallengeController) {
    suspend fun execute() {
        delay(25_000)
        owner.applyRecorderUpdate(owner.recorderState.onEvent(MaxDurationElapsed.INSTANCE))
    }
}
