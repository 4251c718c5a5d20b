/*
 * Only from COMMITTING, moves the machine to FROZEN and returns effects with just the third flag
 * set. Otherwise it returns default effects.
 */
package com.gallerex.sdk.common.capture

internal class PixelsFinalEffect(private val machine: CaptureStateMachine) : () -> CommitEffects {
    override fun invoke(): CommitEffects =
        if (machine.state == CaptureMode.COMMITTING) {
            machine.state = CaptureMode.FROZEN; CommitEffects(false, false, true, false, false, false, false, 0)
        } else CommitEffects()
}
