/*
 * Immutable pair of vertical coordinates, start and end, compared and hashed by both values.
 */
package com.gallerex.sdk.presentation.common.composable;

final public class LineSegment {
    final public float startY;
    final public float endY;
    public LineSegment(float startY, float endY) {
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public String toString() {
        return "LineSegment(startY=" + this.startY + ", endY=" + this.endY + ")";
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.startY);
        // The hash is Float.hashCode(startY) * 31 + Float.hashCode(endY).
        return (result * 31) + Float.hashCode(this.endY);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        else if (!(obj instanceof LineSegment)) return false;
        else {
            LineSegment segment = (LineSegment) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
            // matches Float.hashCode, so equal segments hash alike.
            if (Float.compare(this.startY, segment.startY) != 0) {
                return false;
            } else {
                return (Float.compare(this.endY, segment.endY) != 0) ? false : true;
            }
        }
    }
}
