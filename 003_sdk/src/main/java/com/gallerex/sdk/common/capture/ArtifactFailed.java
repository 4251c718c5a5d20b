/*
 * Immutable capture event carrying only an attempt id, typed through the empty CaptureEvent2
 * marker interface.
 */
package com.gallerex.sdk.common.capture;

public final class ArtifactFailed implements com.gallerex.sdk.common.capture.CaptureEvent2 {
    public final long attemptId;

    /**
     * Equality and hashing depend only on attemptId, so two events for the same attempt compare
     * equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArtifactFailed)) {
            return false;
        }
        ArtifactFailed other = (ArtifactFailed) o;
        return this.attemptId == other.attemptId;
    }

    public int hashCode() {
        return Long.hashCode(this.attemptId);
    }

    public String toString() {
        return "ArtifactFailed(attemptId=" + this.attemptId + ")";
    }

    public ArtifactFailed(long attemptId) {
        this.attemptId = attemptId;
    }
}
