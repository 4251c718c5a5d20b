/*
 * Capture event ending the clip sequence, carrying the mlLive flag.
 */
package com.gallerex.sdk.common.capture.video;

/** The clip sequence is complete. */
final public class SequenceComplete implements CaptureEvent {
    public final boolean mlLive;

    public SequenceComplete(boolean mlLive) {
        this.mlLive = mlLive;
    }

    @Override
    public final String toString() {
        return "SequenceComplete(mlLive=" + mlLive + ")";
    }

    @Override
    public final int hashCode() {
        // Only mlLive feeds the hash, giving two possible values.
        return Boolean.hashCode(mlLive);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SequenceComplete)) {
            return false;
        }
        SequenceComplete complete = (SequenceComplete) other;
        // Equal exactly when both carry the same mlLive value.
        if (mlLive != complete.mlLive) {
            return false;
        }
        return true;
    }

}
