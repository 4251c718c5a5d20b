package com.gallerex.sdk.presentation.video.finish

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Owns the post-stop finish sequence: freeze badge -> suspend inference -> capture companion still
 * -> await assembled clip -> emit a single [FinishOutcome]. Cancellation is checked between the
 * steps, so a cancelled scope stops the sequence before any outcome is emitted.
 */
internal class FinishSequence(
    private val dependencies: FinishDependencies,
    /** Orientation of the source, captured when the sequence is created. */
    private val isSourcePortrait: Boolean,
) {
    suspend fun run() {
        dependencies.freezeAndShowBadge()
        // Checked after the badge freeze so a cancelled scope skips suspending inference.
        currentCoroutineContext().ensureActive()
        dependencies.suspendInference()
        val still = dependencies.captureCompanionStill()
        // Capture may suspend; a cancellation during it stops before waiting on the clip.
        currentCoroutineContext().ensureActive()
        val clip = dependencies.awaitAssembledClip()
        // Last check guarantees no outcome is delivered after cancellation, even when both the
        // still and the clip are null.
        currentCoroutineContext().ensureActive()
        dependencies.onOutcome(
            FinishOutcome(
                isSourcePortrait = isSourcePortrait,
                companionStill = still,
                clipUri = clip,
            ),
        )
    }
}
