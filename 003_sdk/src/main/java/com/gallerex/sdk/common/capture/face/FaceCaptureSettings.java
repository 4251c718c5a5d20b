package com.gallerex.sdk.common.capture.face;

/**
 * Centre tolerance for a face frame together with the most recent angle sample.
 */
public final class FaceCaptureSettings {
    /**
     * Fixed at 4.0. Units are not defined in this class.
     */
    public final double centerTolerance;
    public FaceAngleSnapshot lastSample;

    public FaceCaptureSettings() {
        this.centerTolerance = 4.0;
    }

}
