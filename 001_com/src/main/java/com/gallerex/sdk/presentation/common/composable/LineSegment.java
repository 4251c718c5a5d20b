/*
 * Immutable pair of start and end vertical coordinates with value equality, hashing and a readable
 * toString.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class LineSegment {
    public final float startY;
    public final float endY;

    public LineSegment(float startY, float endY) {
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final String toString() {
        return "LineSegment(startY=" + this.startY + ", endY=" + this.endY + ")";
    }

    @Override
    public final int hashCode() {
        // Hash is Float.hashCode(startY)*31 + Float.hashCode(endY). For example, both at 0.0f
        // gives 0.
        return Float.hashCode(this.endY) + (Float.hashCode(this.startY) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineSegment)) {
            return false;
        }
        LineSegment lineSegment = (LineSegment) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which stays consistent
        // with the hash.
        return Float.compare(this.startY, lineSegment.startY) == 0 && Float.compare(this.endY, lineSegment.endY) == 0;
    }
}
