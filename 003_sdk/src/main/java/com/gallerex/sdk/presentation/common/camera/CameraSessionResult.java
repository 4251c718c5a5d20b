/*
 * Immutable pair of flags, bindFailed and analysisUnavailable, with equality, hashing and text
 * based on their values.
 */
package com.gallerex.sdk.presentation.common.camera;

public final class CameraSessionResult {
    public final boolean analysisUnavailable;
    public final boolean bindFailed;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSessionResult)) {
            return false;
        }
        CameraSessionResult cameraSessionResult = (CameraSessionResult) obj;
        return this.bindFailed == cameraSessionResult.bindFailed && this.analysisUnavailable == cameraSessionResult.analysisUnavailable;
    }

    public final int hashCode() {
        // bindFailed is weighted by 31 and analysisUnavailable is added; for example, bindFailed
        // true with analysisUnavailable false gives 1231*31+1237 = 39398.
        return Boolean.hashCode(this.analysisUnavailable) + (Boolean.hashCode(this.bindFailed) * 31);
    }

    public final String toString() {
        return "CameraSessionResult(bindFailed=" + this.bindFailed + ", analysisUnavailable=" + this.analysisUnavailable + ")";
    }

    /**
     * The first argument is bindFailed and the second is analysisUnavailable, the same order
     * toString prints.
     */
    public CameraSessionResult(boolean z, boolean z2) {
        this.bindFailed = z;
        this.analysisUnavailable = z2;
    }
}
