/*
 * Immutable holder of four floats named like FaceOvalRing's growth and gaze arguments, with value
 * equality and a readable toString.
 */
package com.gallerex.sdk.presentation.selfie.capture;

public final class RingState {
    public final float growth;
    public final float gazeMag;
    public final float gazeAngle;
    public final float gazeX;

    public RingState(float growth, float gazeMag, float gazeAngle, float gazeX) {
        this.growth = growth;
        this.gazeMag = gazeMag;
        this.gazeAngle = gazeAngle;
        this.gazeX = gazeX;
    }

    @Override
    public String toString() {
        return "RingState(growth=" + this.growth + ", gazeMag=" + this.gazeMag + ", gazeAngle=" + this.gazeAngle + ", gazeX=" + this.gazeX + ')';
    }

    @Override
    public int hashCode() {
        // The hash folds the four Float.hashCode values with multiplier 31 in field order,
        // matching equals field by field.
        int result = Float.hashCode(this.growth);
        return (((((result * 31) + Float.hashCode(this.gazeMag)) * 31) + Float.hashCode(this.gazeAngle)) * 31) + Float.hashCode(this.gazeX);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RingState)) {
            return false;
        }
        RingState ringState = (RingState) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.growth, ringState.growth) != 0 || Float.compare(this.gazeMag, ringState.gazeMag) != 0 || Float.compare(this.gazeAngle, ringState.gazeAngle) != 0 || Float.compare(this.gazeX, ringState.gazeX) != 0) {
            return false;
        }
        return true;
    }
}
