/*
 * Immutable set of seven boolean effect flags, with value equality, hashing and a text form. The
 * eight-argument constructor takes each flag plus a bitmask that can force chosen flags to false.
 * The no-argument constructor passes mask 127, so every flag ends up false.
 */
package com.gallerex.sdk.common.capture;

public final class CommitEffects {
    public final boolean hideGuidanceAndDisableShutter;
    public final boolean showOverlay;
    public final boolean freezeDisplay;
    public final boolean showTickAndAnnounce;
    public final boolean startRevealHold;
    public final boolean navigateToReview;
    public final boolean resetToLive;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommitEffects)) {
            return false;
        }
        CommitEffects other = (CommitEffects) o;
        // Compares every flag in declaration order and stops at the first one that differs.
        if (this.hideGuidanceAndDisableShutter != other.hideGuidanceAndDisableShutter) {
            return false;
        }
        if (this.showOverlay != other.showOverlay) {
            return false;
        }
        if (this.freezeDisplay != other.freezeDisplay) {
            return false;
        }
        if (this.showTickAndAnnounce != other.showTickAndAnnounce) {
            return false;
        }
        if (this.startRevealHold != other.startRevealHold) {
            return false;
        }
        if (this.navigateToReview != other.navigateToReview) {
            return false;
        }
        return this.resetToLive == other.resetToLive;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.hideGuidanceAndDisableShutter);
        // Folds the seven flags in declaration order with the multiply-by-31 chain, so equal
        // objects always hash alike.
        return (((((((((((result * 31) + Boolean.hashCode(this.showOverlay)) * 31) + Boolean.hashCode(this.freezeDisplay)) * 31) + Boolean.hashCode(this.showTickAndAnnounce)) * 31) + Boolean.hashCode(this.startRevealHold)) * 31) + Boolean.hashCode(this.navigateToReview)) * 31) + Boolean.hashCode(this.resetToLive);
    }

    public String toString() {
        return "CommitEffects(hideGuidanceAndDisableShutter=" + this.hideGuidanceAndDisableShutter + ", showOverlay=" + this.showOverlay + ", freezeDisplay=" + this.freezeDisplay + ", showTickAndAnnounce=" + this.showTickAndAnnounce + ", startRevealHold=" + this.startRevealHold + ", navigateToReview=" + this.navigateToReview + ", resetToLive=" + this.resetToLive + ")";
    }

    /**
     * 127 is binary 1111111 and covers all seven mask bits, so every flag is false whatever values
     * are passed.
     */
    public CommitEffects() { this(false, false, false, false, false, false, false, 127); }

    // Each set bit of defaultsMask resets the matching flag (in declaration order) to false.
    public CommitEffects(boolean hideGuidanceAndDisableShutter, boolean showOverlay, boolean freezeDisplay, boolean showTickAndAnnounce, boolean startRevealHold, boolean navigateToReview, boolean resetToLive, int defaultsMask) {
        // The bits run 1, 2, 4, 8, 16, 32, 64 for the flags in order. For example, mask 6 sets
        // bits 2 and 4, so showOverlay and freezeDisplay become false even if passed true, while
        // the other five keep their arguments. Mask 0 keeps every argument as given.
        this.hideGuidanceAndDisableShutter = (defaultsMask & 1) != 0 ? false : hideGuidanceAndDisableShutter;
        this.showOverlay = (defaultsMask & 2) != 0 ? false : showOverlay;
        this.freezeDisplay = (defaultsMask & 4) != 0 ? false : freezeDisplay;
        this.showTickAndAnnounce = (defaultsMask & 8) != 0 ? false : showTickAndAnnounce;
        this.startRevealHold = (defaultsMask & 16) != 0 ? false : startRevealHold;
        this.navigateToReview = (defaultsMask & 32) != 0 ? false : navigateToReview;
        this.resetToLive = (defaultsMask & 64) != 0 ? false : resetToLive;
    }
}
