/*
 * Immutable x and y pair with value equality over both coordinates.
 */
package com.gallerex.sdk.common.capture.face;

public final class NormalizedLandmark2 {

    public final double xNorm;

    public final double yNorm;

    public NormalizedLandmark2(double xNorm, double yNorm) {
        this.xNorm = xNorm;
        this.yNorm = yNorm;
    }

    @Override
    public final String toString() {
        // The label printed is NormalizedLandmark, not the class name.
        return "NormalizedLandmark(x=" + this.xNorm + ", y=" + this.yNorm + ")";
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.xNorm);
        result = result * 31 + Double.hashCode(this.yNorm);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NormalizedLandmark2)) {
            return false;
        } else {
            NormalizedLandmark2 landmark = (NormalizedLandmark2)other;
            // Double.compare makes NaN coordinates equal and separates 0.0 from -0.0, consistent
            // with Double.hashCode above.
            if (Double.compare(this.xNorm, landmark.xNorm) != 0) {
                return false;
            } else {
                return !(Double.compare(this.yNorm, landmark.yNorm) != 0);
            }
        }
    }
}
