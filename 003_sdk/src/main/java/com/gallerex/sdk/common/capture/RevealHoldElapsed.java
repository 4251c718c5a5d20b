/*
 * Immutable capture event holding one attempt id, typed through the empty CaptureEvent2 marker
 * interface.
 */
package com.gallerex.sdk.common.capture;

public final class RevealHoldElapsed implements com.gallerex.sdk.common.capture.CaptureEvent2 {
    public final long attemptId;

    /**
     * Only attemptId decides equality and hashing, so events naming the same attempt compare equal
     * and hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RevealHoldElapsed)) {
            return false;
        }
        RevealHoldElapsed other = (RevealHoldElapsed) o;
        return this.attemptId == other.attemptId;
    }

    public int hashCode() {
        return Long.hashCode(this.attemptId);
    }

    public String toString() {
        return "RevealHoldElapsed(attemptId=" + this.attemptId + ")";
    }

    public RevealHoldElapsed(long attemptId) {
        this.attemptId = attemptId;
    }
}
