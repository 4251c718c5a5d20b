/*
 * Combines per-frame alignment, box stability and device steadiness into an AlignmentUpdate. The
 * update carries readiness, a debounced guidance hint, hold completion and a capture-scheduled
 * flag. Each evaluate call advances the fps monitor, stillness session, hold reducer and hint
 * debouncer in that order. reset returns them all to a fresh session.
 */
package com.gallerex.sdk.common.capture

class AlignmentTracker {
    private val holdReducer = HoldReducer(700L)
    private val stillness = CaptureSession()
    private val hintResolver = HintResolver()
    private val hintCommitter = TextDebouncer()
    private val fpsMonitor = FpsMonitor(3.0)
    private val stillnessTimeoutMs = 30000L

    var enabled: Boolean = true
    var paused: Boolean = false

    private var stillSinceMs: Long? = null
    private var lastUpdateMs: Long = 0L

    fun evaluate(
        alignment: CaptureReadiness,
        box: FrameBox?,
        steady: Boolean,
        elapsedMs: Long,
        nowMs: Long,
    ): AlignmentUpdate {
        // Paused frames return before any timer or component is advanced.
        if (paused) {
            return AlignmentUpdate(ready = false, hint = null, holdComplete = false, captureScheduled = false)
        }

        // The first evaluated frame anchors the hint delay.
        hintResolver.anchorMs = hintResolver.anchorMs ?: nowMs

        fpsMonitor.track(nowMs)
        val feedStable = fpsMonitor.isStable(nowMs)

        val stillnessExpired = if (enabled) {
            // The stillness clock starts on the first enabled frame and only reset clears it. A
            // first frame at 1000 ms makes stillnessExpired true from 31000 ms onward.
            val start = stillSinceMs ?: nowMs.also { stillSinceMs = it }
            nowMs - start >= stillnessTimeoutMs
        } else false

        val boxStable = stillness.advance(box)
        val readyNow = enabled && alignment == CaptureReadiness.READY && boxStable && steady

        val hold = holdReducer.update(readyNow, nowMs)

        // Hold takes priority, then FOCUSING, then the alignment-specific hint once 1500 ms have
        // passed since the anchor. With the anchor at 1000 and now at 2400, the hint stays
        // SEARCHING.
        val hintState = if (!enabled) null else when {
            hold.holding -> GuidanceState.HOLD_STILL
            alignment == CaptureReadiness.READY && !steady && elapsedMs >= 400L -> GuidanceState.FOCUSING
            hintResolver.anchorMs?.let { nowMs - it >= 1500L } == true -> when (alignment) {
                CaptureReadiness.READY -> GuidanceState.ALIGNED
                CaptureReadiness.TOO_SMALL -> GuidanceState.MOVE_CLOSER
                CaptureReadiness.OUT_OF_FRAME -> GuidanceState.MOVE_INTO_FRAME
                CaptureReadiness.NONE -> GuidanceState.SEARCHING
            }

            else -> GuidanceState.SEARCHING
        }

        // The debouncer works on enum names, so its output is mapped back with valueOf. When
        // disabled, it receives null with the debounce flag set to true.
        val rawHint = hintCommitter.debounce(hintState?.name, hintState?.debounced ?: true, nowMs)
        // ready ignores box stability and steadiness, which gate only the hold through readyNow.
        return AlignmentUpdate(
            ready = enabled && alignment == CaptureReadiness.READY,
            hint = rawHint?.let { GuidanceState.valueOf(it) },
            holdComplete = hold.holdComplete,
            captureScheduled = feedStable || stillnessExpired,
        )
    }

    fun reset() {
        paused = false
        stillSinceMs = null
        lastUpdateMs = 0L
        fpsMonitor.reset()
        holdReducer.reset()
        stillness.reset()
        hintCommitter.reset()
        hintResolver.reset()
    }
}
