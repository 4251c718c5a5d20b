/*
 * Stateless capture event with a shared INSTANCE.
 */
package com.gallerex.sdk.common.capture.video;

/** The hold after the done clip has elapsed. */
final public class DoneHoldElapsed implements CaptureEvent { // object
    public static final DoneHoldElapsed INSTANCE = new DoneHoldElapsed();

    @Override
    public final String toString() {
        return "DoneHoldElapsed";
    }

    @Override
    public final int hashCode() {
        // Fixed value, since every instance is equal.
        return -1869747187;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts any instance of this class, so even a separately built one equals INSTANCE.
        if (!(other instanceof DoneHoldElapsed)) {
            return false;
        }
        return true;
    }
}
