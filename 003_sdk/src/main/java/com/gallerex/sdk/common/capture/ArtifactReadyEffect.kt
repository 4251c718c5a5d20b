/*
 * Moves a COMMITTING or FROZEN machine to CONFIRMED, setting the fourth and fifth flags. The third
 * flag is set only from COMMITTING, because the FROZEN path has already raised it. Other states
 * are left unchanged.
 */
package com.gallerex.sdk.common.capture

internal class ArtifactReadyEffect(private val machine: CaptureStateMachine) : () -> CommitEffects {
    override fun invoke(): CommitEffects = when (machine.state) {
        CaptureMode.COMMITTING -> { machine.state = CaptureMode.CONFIRMED
            CommitEffects(false, false, true, true, true, false, false, 0) }
        CaptureMode.FROZEN -> { machine.state = CaptureMode.CONFIRMED
            CommitEffects(false, false, false, true, true, false, false, 0) }
        else -> CommitEffects()
    }
}
