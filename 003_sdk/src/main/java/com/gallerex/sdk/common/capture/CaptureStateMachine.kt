package com.gallerex.sdk.common.capture

/**
 * Drives one capture attempt at a time; stale events from older attempts produce empty effects.
 */
internal class CaptureStateMachine {

    var state: CaptureMode = CaptureMode.LIVE

    // Token of the attempt currently allowed to drive side effects. 0 means
    // no attempt is currently active.
    internal var activeToken: Long = 0L

    // Source of truth for allocating fresh tokens. Only advances on Trigger.
    private var tokenCounter: Long = 0L

    /**
     * Every branch returns a CommitEffects; an empty one means the event changed nothing visible.
     */
    fun handleEvent(event: CaptureEvent2): CommitEffects = when (event) {
        is Trigger -> {
            // Transition out of LIVE on Trigger only.
            if (state === CaptureMode.LIVE) {
                state = CaptureMode.COMMITTING
                (++tokenCounter).also { activeToken = it }
                CommitEffects(true, true, false, false, false, false, false, 0)
            } else {
                CommitEffects()
            }
        }

        is PixelsFinal -> runIfCurrent(event.attemptId, PixelsFinalEffect(this))

        is ArtifactReady -> runIfCurrent(event.attemptId, ArtifactReadyEffect(this))

        is ArtifactFailed -> runIfCurrent(event.attemptId, ArtifactFailedEffect(this))

        is RevealHoldElapsed -> runIfCurrent(event.attemptId, HoldElapsedReference(this))

        // Clearing the active token drops any in-flight events from the abandoned attempt.
        SurfaceGone.INSTANCE -> {
            state = CaptureMode.LIVE
            activeToken = 0L
            CommitEffects()
        }

        // Same reset as SurfaceGone: back to LIVE with no active attempt.
        else -> {
            state = CaptureMode.LIVE
            activeToken = 0L
            CommitEffects()
        }
    }

    // Runs the given effect lambda only if the event's token matches the
    // currently active token. Otherwise returns an empty CommitEffects().
    // A zero token never matches — it's an uninitialized / sentinel value
    // (activeToken starts at 0, no real attempt ever has token 0).
    private fun runIfCurrent(token: Long, effect: () -> CommitEffects): CommitEffects =
        if (token == 0L || token != activeToken) CommitEffects() else effect()
}
