/*
 * Resets a COMMITTING or FROZEN machine to LIVE, clears activeToken and returns effects with only
 * the seventh flag set. Any other state gets default-constructed CommitEffects and keeps its
 * state.
 */
package com.gallerex.sdk.common.capture

internal class ArtifactFailedEffect(private val machine: CaptureStateMachine) : () -> CommitEffects {
    override fun invoke(): CommitEffects = when (machine.state) {
        CaptureMode.COMMITTING, CaptureMode.FROZEN -> {
            machine.state = CaptureMode.LIVE
            machine.activeToken = 0L
            CommitEffects(false, false, false, false, false, false, true, 0)
        }
        else -> CommitEffects()
    }
}
