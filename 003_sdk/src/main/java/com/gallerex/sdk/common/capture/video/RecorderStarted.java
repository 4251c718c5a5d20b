/*
 * Capture event for a started clip, carrying the mlLive flag.
 */
package com.gallerex.sdk.common.capture.video;

/** The recorder has started capturing a clip. */
final public class RecorderStarted implements CaptureEvent {
    public final boolean mlLive;

    public RecorderStarted(boolean mlLive) {
        this.mlLive = mlLive;
    }

    @Override
    public final String toString() {
        return "RecorderStarted(mlLive=" + mlLive + ")";
    }

    @Override
    public final int hashCode() {
        // Hashes only mlLive, so there are just two possible values.
        return Boolean.hashCode(mlLive);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecorderStarted)) {
            return false;
        }
        RecorderStarted started = (RecorderStarted) other;
        // Equal exactly when both carry the same mlLive value.
        if (mlLive != started.mlLive) {
            return false;
        }
        return true;
    }

}
