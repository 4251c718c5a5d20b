/*
 * Immutable capture event that carries only an attempt id and implements the empty CaptureEvent2
 * marker.
 */
package com.gallerex.sdk.common.capture;

public final class PixelsFinal implements com.gallerex.sdk.common.capture.CaptureEvent2 {
    public final long attemptId;

    /**
     * Equality and hashing use attemptId alone, so two events for the same attempt are
     * interchangeable.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PixelsFinal)) {
            return false;
        }
        PixelsFinal other = (PixelsFinal) o;
        return this.attemptId == other.attemptId;
    }

    public int hashCode() {
        return Long.hashCode(this.attemptId);
    }

    public String toString() {
        return "PixelsFinal(attemptId=" + this.attemptId + ")";
    }

    public PixelsFinal(long attemptId) {
        this.attemptId = attemptId;
    }
}
