/*
 * Immutable yaw, pitch and roll triple in doubles, with value equality, hashing and a text form.
 */
package com.gallerex.sdk.common.capture.face;

public final class FaceAngleSnapshot {
    /**
     * Shared all-zero snapshot. It equals any snapshot built from three positive zeros, but not
     * one holding -0.0.
     */
    public static final FaceAngleSnapshot ZERO = new FaceAngleSnapshot(0.0d, 0.0d, 0.0d);
    public final double yaw;
    public final double pitch;
    public final double roll;

    public FaceAngleSnapshot(double yaw, double pitch, double roll) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    public String toString() {
        return "FaceAngleSnapshot(yaw=" + this.yaw + ", pitch=" + this.pitch + ", roll=" + this.roll + ")";
    }

    public int hashCode() {
        return (((Double.hashCode(this.yaw) * 31) + Double.hashCode(this.pitch)) * 31) + Double.hashCode(this.roll);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceAngleSnapshot)) {
            return false;
        }
        FaceAngleSnapshot other = (FaceAngleSnapshot) o;
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, matching how
        // Double.hashCode treats them.
        if (Double.compare(this.yaw, other.yaw) != 0) {
            return false;
        }
        if (Double.compare(this.pitch, other.pitch) != 0) {
            return false;
        }
        return Double.compare(this.roll, other.roll) == 0;
    }
}
