/*
 * Immutable yaw, pitch and roll triple with value equality and a readable string form.
 */
package com.gallerex.sdk.common.capture.face;

public final class HeadPose {

    public final double yaw;

    public final double pitch;
    public final double roll;

    public HeadPose(double yaw, double pitch, double roll) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    @Override
    public final String toString() {
        return "HeadPose(yaw=" + this.yaw + ", pitch=" + this.pitch + ", roll=" + this.roll + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the three axes in declaration order with multiplier 31, the same fields equals
        // compares.
        int result = Double.hashCode(this.yaw);
        result = result * 31 + Double.hashCode(this.pitch);
        result = result * 31 + Double.hashCode(this.roll);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeadPose)) {
            return false;
        } else {
            HeadPose pose = (HeadPose)other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode, so equal poses always hash alike.
            if (Double.compare(this.yaw, pose.yaw) != 0) {
                return false;
            } else if (Double.compare(this.pitch, pose.pitch) != 0) {
                return false;
            } else {
                return !(Double.compare(this.roll, pose.roll) != 0);
            }
        }
    }
}
