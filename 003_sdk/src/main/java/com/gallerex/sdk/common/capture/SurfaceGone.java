/*
 * Data-less event reached through the shared INSTANCE. Every SurfaceGone equals every other, and
 * all share one fixed hash code.
 */
package com.gallerex.sdk.common.capture;

public final class SurfaceGone implements CaptureEvent2 {
    public static final SurfaceGone INSTANCE = new SurfaceGone();

    public boolean equals(Object o) {
        return this == o || (o instanceof SurfaceGone);
    }

    public int hashCode() {
        return 419229882;
    }

    public String toString() {
        return "SurfaceGone";
    }
}
