package com.gallerex.sdk.presentation.smartform.components.signature;

/**
 * Immutable point with float x and y coordinates, compared by value.
 */
public final class StrokePoint {
    public final float x;
    public final float y;

    public StrokePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return "StrokePoint(x=" + x + ", y=" + y + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the values as hash(x) * 31 + hash(y), which stays consistent with equals.
        int result = Float.hashCode(x) * 31;
        return Float.hashCode(y) + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrokePoint)) {
            return false;
        }
        StrokePoint other = (StrokePoint) o;
        // Uses Float.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Float.hashCode treats those values.
        if (Float.compare(x, other.x) != 0) {
            return false;
        }
        if (Float.compare(y, other.y) != 0) {
            return false;
        }
        return true;
    }
}
