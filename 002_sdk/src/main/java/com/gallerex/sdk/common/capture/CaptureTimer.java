/*
 * Keeps capture timing: a fixed 3000 ms timeout, the last capture time and a captured flag.
 */
package com.gallerex.sdk.common.capture;

public final class CaptureTimer {
    public final long timeoutMs;
    public Long lastCaptureTime;
    public boolean captured;

    public CaptureTimer() {
        this.timeoutMs = 3000L;
    }
}
