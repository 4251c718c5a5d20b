/*
 * Mutable timer state: a deadline that starts null, an expired flag and a fixed 3000 ms timeout.
 */
package com.gallerex.sdk.common.capture;

public final class CaptureTimer {
    public Long deadlineMillis;
    public boolean expired;
    public final long timeoutMillis = 3000;

    public CaptureTimer() {
    }
}
