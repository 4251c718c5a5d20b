/*
 * Stateless capture event with a shared INSTANCE.
 */
package com.gallerex.sdk.common.capture.video;

/** The hold before the start clip has elapsed. */
final public class StartHoldElapsed implements CaptureEvent { // object
    public static final StartHoldElapsed INSTANCE = new StartHoldElapsed();

    @Override
    public final String toString() {
        return "StartHoldElapsed";
    }

    @Override
    public final int hashCode() {
        // Constant hash, since equality depends only on type.
        return -667161847;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class is equal to INSTANCE.
        if (!(other instanceof StartHoldElapsed)) {
            return false;
        }
        return true;
    }

}
