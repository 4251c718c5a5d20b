package com.gallerex.sdk.common.capture

internal class ArtifactReadyEffect(private val machine: CaptureStateMachine) : () -> CommitEffects {
    /**
     * Only COMMITTING or FROZEN move to CONFIRMED, so a repeated or late artifact event has no
     * effect.
     */
    override fun invoke(): CommitEffects = when (machine.state) {
        CaptureMode.COMMITTING -> { machine.state = CaptureMode.CONFIRMED
            // From COMMITTING the display was never frozen, so the freeze is requested together
            // with the tick.
            CommitEffects(freezeDisplay = true, showTickAndAnnounce = true, startRevealHold = true) }
        CaptureMode.FROZEN -> { machine.state = CaptureMode.CONFIRMED
            CommitEffects(showTickAndAnnounce = true, startRevealHold = true) }
        else -> CommitEffects()
    }
}
