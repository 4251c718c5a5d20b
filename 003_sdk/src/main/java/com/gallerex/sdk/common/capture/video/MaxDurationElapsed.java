/*
 * Stateless capture event with a shared INSTANCE.
 */
package com.gallerex.sdk.common.capture.video;

/** The maximum recording duration has elapsed. */
final public class MaxDurationElapsed implements CaptureEvent { // object
    public static final MaxDurationElapsed INSTANCE = new MaxDurationElapsed();

    @Override
    public final String toString() {
        return "MaxDurationElapsed";
    }

    @Override
    public final int hashCode() {
        // Constant because the class has no fields to hash.
        return -1781446446;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality by type alone keeps separately created instances equal to INSTANCE.
        if (!(other instanceof MaxDurationElapsed)) {
            return false;
        }
        return true;
    }

}
