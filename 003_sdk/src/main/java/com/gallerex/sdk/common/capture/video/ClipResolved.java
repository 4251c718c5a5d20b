/*
 * Capture event reporting one finished clip, with a flag saying whether it had content.
 */
package com.gallerex.sdk.common.capture.video;

/**
 * A single clip has been finalised and reported to the sequencing state
 * machine.
 */
public final class ClipResolved implements CaptureEvent {
    public final boolean hasContent;

    public ClipResolved(boolean hasContent) {
        this.hasContent = hasContent;
    }

    @Override
    public final String toString() {
        return "ClipResolved(hasContent=" + hasContent + ")";
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag, so there are just two distinct hash values.
        return Boolean.hashCode(hasContent);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipResolved)) {
            return false;
        }
        ClipResolved resolved = (ClipResolved) other;
        // Two events are equal exactly when their flags match.
        if (hasContent != resolved.hasContent) {
            return false;
        }
        return true;
    }

}
