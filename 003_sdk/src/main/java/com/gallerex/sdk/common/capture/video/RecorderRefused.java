/*
 * Stateless capture event with a shared INSTANCE.
 */
package com.gallerex.sdk.common.capture.video;

/** The recorder could not be started. */
final public class RecorderRefused implements CaptureEvent { // object
    public static final RecorderRefused INSTANCE = new RecorderRefused();

    @Override
    public final String toString() {
        return "RecorderRefused";
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching equality by type.
        return -402014876;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts any instance of this class as equal.
        if (!(other instanceof RecorderRefused)) {
            return false;
        }
        return true;
    }

}
