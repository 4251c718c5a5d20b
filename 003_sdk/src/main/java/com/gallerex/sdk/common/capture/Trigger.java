/*
 * Data-less event reached through INSTANCE. Any two Trigger objects are equal and return the same
 * constant hash code.
 */
package com.gallerex.sdk.common.capture;

public final class Trigger implements CaptureEvent2 {
    public static final Trigger INSTANCE = new Trigger();

    public boolean equals(Object o) {
        return this == o || (o instanceof Trigger);
    }

    public int hashCode() {
        return -908092794;
    }

    public String toString() {
        return "Trigger";
    }
}
