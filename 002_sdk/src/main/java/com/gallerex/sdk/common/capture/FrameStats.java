/*
 * Holds mutable running score statistics: an average, a sample count and cap, and a timestamp.
 */
package com.gallerex.sdk.common.capture;

public final class FrameStats {
    public long lastUpdatedNanos;
    public int maxSamples;
    public double averageScore;
    public int sampleCount;
}
