/*
 * Moves the state machine from CONFIRMED to NAVIGATING and returns effects with only the sixth
 * flag set; in any other state it returns empty effects.
 */
package com.gallerex.sdk.common.capture

internal class HoldElapsedReference(private val stateMachine: CaptureStateMachine) :
    () -> CommitEffects {
    override fun invoke(): CommitEffects =
        if (stateMachine.state === CaptureMode.CONFIRMED) {
            stateMachine.state = CaptureMode.NAVIGATING
            CommitEffects(false, false, false, false, false, true, false, 0)
        } else {
            CommitEffects()
        }
}
