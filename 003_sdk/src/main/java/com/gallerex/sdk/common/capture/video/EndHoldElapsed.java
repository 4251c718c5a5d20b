/*
 * Stateless capture event with a shared INSTANCE.
 */
package com.gallerex.sdk.common.capture.video;

/** The final hold has elapsed. */
final public class EndHoldElapsed implements CaptureEvent { // object
    public static final EndHoldElapsed INSTANCE = new EndHoldElapsed();

    @Override
    public final String toString() {
        return "EndHoldElapsed";
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equality by type alone.
        return -1047217040;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches any instance of this class, not only INSTANCE.
        if (!(other instanceof EndHoldElapsed)) {
            return false;
        }
        return true;
    }

}
