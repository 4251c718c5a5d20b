/*
 * Decides per frame whether a capture is steady from a six-score window and a present flag. A full
 * window spanning at most 35% of its maximum counts as stable. Otherwise, after 2500 ms of
 * continuous presence, the detector locks stable.
 */
package com.gallerex.sdk.common.capture

class StabilityDetector {
  private val windowSize = 6
  private val variationThreshold = 0.35
  private val stableDurationMs = 2500L
  private val scores = ArrayDeque<Double>()
  private var stableSinceMs: Long? = null
  private var locked = false

  fun update(score: Double?, present: Boolean, nowMs: Long): Boolean {
    // A null score leaves the window unchanged, but the presence timing still runs.
    if (score != null) {
      scores.addLast(score)
      while (scores.size > windowSize) {
        scores.removeFirst()
      }
    }
    val stableByVariance = scores.size >= windowSize && scores.stable()
    // The timer restarts while variance is already stable or the subject is absent.
    if (stableByVariance || !present) {
      stableSinceMs = null
    } else if (stableSinceMs == null) {
      stableSinceMs = nowMs
    }
    val stableByTime =
      stableSinceMs?.let { nowMs - it >= stableDurationMs } == true
    // The lock is never cleared, so every later update returns true.
    if (present && stableByTime) {
      locked = true
    }
    val stable = stableByVariance || locked
    this.stable = stable
    return stable
  }

  var stable = false
    private set

  private fun ArrayDeque<Double>.stable(): Boolean = relativeRange(toList()) <= variationThreshold

  // Spread of the scores relative to their maximum; 0 when there are no scores or the maximum is
  // near zero.
  private fun relativeRange(scores: List<Double>): Double {
    val maxValue = scores.maxOrNull() ?: return 0.0
    if (maxValue <= 1e-6) return 0.0
    val minValue = scores.minOrNull() ?: return 0.0
    // Scores from 0.7 to 1.0 give 0.3, which is stable; scores from 0.6 to 1.0 give 0.4, which is
    // not.
    return (maxValue - minValue) / maxValue
  }
}
