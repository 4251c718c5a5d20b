/*
 * Immutable ellipse described by a centre point and two radii, compared and hashed by all four
 * values.
 */
package com.gallerex.sdk.common.capture.face;

public final class OvalGeometry {

    public final double centerX;

    public final double centerY;

    public final double radiusX;

    public final double radiusY;

    /**
     * Values are stored as given; nothing checks that the radii are positive.
     */
    public OvalGeometry(double centerX, double centerY, double radiusX, double radiusY) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    @Override
    public final String toString() {
        return "OvalGeometry(cx=" + this.centerX + ", cy=" + this.centerY + ", rx=" + this.radiusX + ", ry=" + this.radiusY + ")";
    }

    @Override
    public final int hashCode() {
        // Combines centre then radii with multiplier 31, in the same order equals checks them.
        int result = Double.hashCode(this.centerX);
        result = result * 31 + Double.hashCode(this.centerY);
        result = result * 31 + Double.hashCode(this.radiusX);
        result = result * 31 + Double.hashCode(this.radiusY);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OvalGeometry)) {
            return false;
        } else {
            OvalGeometry oval = (OvalGeometry)other;
            // Double.compare counts two NaN values as equal and tells 0.0 from -0.0, so equality
            // agrees with the hash of each field.
            if (Double.compare(this.centerX, oval.centerX) != 0) {
                return false;
            } else if (Double.compare(this.centerY, oval.centerY) != 0) {
                return false;
            } else if (Double.compare(this.radiusX, oval.radiusX) != 0) {
                return false;
            } else {
                return !(Double.compare(this.radiusY, oval.radiusY) != 0);
            }
        }
    }
}
