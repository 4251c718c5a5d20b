/*
 * Waits the scheduled delay, then turns the recorder phase captured at scheduling into its
 * matching elapsed event and applies the recorder's resulting effects through the controller.
 */
package com.gallerex.sdk.presentation.video.challenge

import com.gallerex.sdk.common.capture.video.DoneHoldElapsed
import com.gallerex.sdk.common.capture.video.EndHoldElapsed
import com.gallerex.sdk.common.capture.video.HoldInput
import com.gallerex.sdk.common.capture.video.StartHoldElapsed
import com.gallerex.sdk.common.capture.video.VideoPhase
import kotlinx.coroutines.delay

internal class DelayedPhaseUpdate(private val delayMillis: Long, private val owner: ChallengeController, private val phase: VideoPhase) {
    suspend fun execute() {
        delay(delayMillis)
        val event =
            when (phase) {
                VideoPhase.HOLD_START -> StartHoldElapsed.INSTANCE
                VideoPhase.HOLD_END -> EndHoldElapsed.INSTANCE
                VideoPhase.DONE_FINAL -> DoneHoldElapsed.INSTANCE
                else -> HoldInput
            }
        owner.applyRecorderUpdate(owner.recorderState.onEvent(event))
    }
}
