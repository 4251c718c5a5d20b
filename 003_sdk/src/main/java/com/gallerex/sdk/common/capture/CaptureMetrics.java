/*
 * Mutable capture counters, progress and elapsed time, all starting at zero.
 */
package com.gallerex.sdk.common.capture;

public final class CaptureMetrics {
    public int retryCount;
    public double progress;
    public long elapsedMillis;
    public int frameCount;

    public CaptureMetrics() {
    }
}
