package com.gallerex.sdk.common.capture.video;

/**
 * Timing state for a hold of fixed duration.
 *
 * The timer only models elapsed milliseconds; the caller updates
 * `holdStartMs` and `holdActive`.
 */
public final class HoldTimer {
    public Long holdStartMs;
    public boolean holdActive;

    /**
     * A hold counts as complete once 600 ms have passed since holdStartMs.
     */
    public final long holdDurationMs = 600L;

    public HoldTimer() {
    }
}
