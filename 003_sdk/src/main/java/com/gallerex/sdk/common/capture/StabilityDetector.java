package com.gallerex.sdk.common.capture;

import kotlin.collections.ArrayDeque;

/**
 * Call [update] once per frame. Returns `true` once per streak: after the
 * detection delay has passed since the first call and the timestamp rate has
 * stayed below [threshold] for the firing delay. Call [reset] to arm it again.
 */
public final class StabilityDetector {

  /**
   * Both delays are measured from different starting points: the first update call and the start
   * of the stable streak.
   */
  private static final long DEFAULT_DETECTION_DELAY_MS = 3_000L;
  private static final long DEFAULT_CAPTURE_FIRING_DELAY_MS = 3_000L;

  public final double threshold;
  public final ArrayDeque<Long> timestamps = new ArrayDeque<>();
  public Long firstSeenAt;
  public Long stableSince;
  public boolean wasFired;

  public StabilityDetector(double threshold) {
    super();
    this.threshold = threshold;
  }

  /**
   * @param nowMs monotonic ms
   * @return `true` exactly once per streak, the moment both delays have passed.
   */
  public final boolean update(long nowMs) {
    Long firstSeen;
    long firstSeenMs;
    if ((firstSeen = firstSeenAt) != null) {
      firstSeenMs = firstSeen;
    } else {
      firstSeenAt = nowMs;
      firstSeenMs = nowMs;
    }

    timestamps.addLast(nowMs);

    // Timestamps per second over the recorded window.
    long span;
    double rate;
    // With fewer than two entries, or a non-positive span, the rate counts as zero. For example, 4
    // entries over 2000 ms give a rate of 3 * 1000 / 2000 = 1.5 per second.
    if (timestamps.size() < 2 || (span = nowMs - ((Number) timestamps.first()).longValue()) <= 0L) {
      rate = 0.0;
    } else {
      rate = (timestamps.size() - 1) * 1000.0 / span;
    }

    // "!(rate >= threshold)" also counts a NaN threshold as stable.
    if (!wasFired && nowMs - firstSeenMs >= DEFAULT_DETECTION_DELAY_MS && !(rate >= threshold)) {
      Long stable;
      long stableMs;
      if ((stable = stableSince) != null) {
        stableMs = stable;
      } else {
        stableSince = nowMs;
        stableMs = nowMs;
      }

      if (nowMs - stableMs < DEFAULT_CAPTURE_FIRING_DELAY_MS) {
        return false;
      }

      wasFired = true;
      return true;
    }

    // A spike before firing restarts the streak. After firing, the state stays put until reset is
    // called.
    if (!wasFired) {
      stableSince = null;
    }
    return false;
  }

  /**
   * Clear internal state so the detector can fire again.
   */
  public final void reset() {
    // firstSeenAt is cleared too, so the detection delay applies again after a reset.
    timestamps.clear();
    firstSeenAt = null;
    stableSince = null;
    wasFired = false;
  }
}
