package com.gallerex.sdk.common.capture.video;

/**
 * Clip-sequencing state for a multi-clip capture flow.
 */
public final class SequenceState {
    /**
     * Both requiredClips and totalClips are fixed at 2.
     */
    public final int requiredClips;
    public boolean started;
    public int completedClips;
    public int attempts;

    public final int totalClips = 2;

    public SequenceState() {
        this.requiredClips = 2;
    }
}
