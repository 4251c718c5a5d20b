/*
 * Immutable capture event that holds a single attempt id and is typed through the empty
 * CaptureEvent2 marker.
 */
package com.gallerex.sdk.common.capture;

public final class ArtifactReady implements com.gallerex.sdk.common.capture.CaptureEvent2 {
    public final long attemptId;

    /**
     * Only attemptId takes part in equality and hashing, so any two events for one attempt are
     * equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArtifactReady)) {
            return false;
        }
        ArtifactReady other = (ArtifactReady) o;
        return this.attemptId == other.attemptId;
    }

    public int hashCode() {
        return Long.hashCode(this.attemptId);
    }

    public String toString() {
        return "ArtifactReady(attemptId=" + this.attemptId + ")";
    }

    public ArtifactReady(long attemptId) {
        this.attemptId = attemptId;
    }
}
