/*
 * Groups fixed stability settings (window 6, threshold 0.35, 2500 ms minimum duration) with
 * mutable streak state: a timestamp deque, an optional start time and two flags. Every instance
 * starts with the same values.
 */
package com.gallerex.sdk.common.capture;

import kotlin.collections.ArrayDeque;

public final class StabilityConfig {

  public final int windowSize;
  public final double threshold;
  public final long minDurationMillis;
  public final ArrayDeque<Long> timestamps;
  public Long stableSince;
  public boolean isStable;
  public boolean wasFired;

  public StabilityConfig() {
    this.windowSize = 6;
    this.threshold = 0.35;
    this.minDurationMillis = 2500L;
    this.timestamps = new ArrayDeque<>();
  }
}
