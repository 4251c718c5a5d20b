/*
 * Pair of start and end y coordinates with exact float equality and hashing in the data-class
 * style.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class LineSegment {
    public final float endY;
    public final float startY;

    public LineSegment(float f, float f2) {
        this.startY = f;
        this.endY = f2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineSegment)) {
            return false;
        }
        LineSegment lineSegment = (LineSegment) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches Float.hashCode so equal segments hash equally.
        return Float.compare(this.startY, lineSegment.startY) == 0 && Float.compare(this.endY, lineSegment.endY) == 0;
    }

    public int hashCode() {
        return (Float.hashCode(this.startY) * 31) + Float.hashCode(this.endY);
    }

    public String toString() {
        return "LineSegment(startY=" + this.startY + ", endY=" + this.endY + ")";
    }
}
