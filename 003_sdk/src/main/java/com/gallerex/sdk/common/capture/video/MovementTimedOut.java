/*
 * Stateless capture event with a shared INSTANCE.
 */
package com.gallerex.sdk.common.capture.video;

/** The movement stage timed out. */
final public class MovementTimedOut implements CaptureEvent { // object
    public static final MovementTimedOut INSTANCE = new MovementTimedOut();

    @Override
    public final String toString() {
        return "MovementTimedOut";
    }

    @Override
    public final int hashCode() {
        // Constant hash; every instance compares equal.
        return -2110955660;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class is equal to any other.
        if (!(other instanceof MovementTimedOut)) {
            return false;
        }
        return true;
    }

}
