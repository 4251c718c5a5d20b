/*
 * Immutable value holding a shape's position and size as four floats. Equality and hashing compare
 * all four fields.
 */
package com.gallerex.sdk.presentation.common.camera;

public final class PassportShapeCoordinates {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public PassportShapeCoordinates(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return "PassportShapeCoordinates(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the hashes with multiplier 31 in the order x, y, width, height, as ((x*31 + y)*31
        // + width)*31 + height over each Float.hashCode.
        return Float.hashCode(this.height) + ((Float.hashCode(this.width) + ((Float.hashCode(this.y) + (Float.hashCode(this.x) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassportShapeCoordinates)) {
            return false;
        }
        PassportShapeCoordinates passportShapeCoordinates = (PassportShapeCoordinates) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches Float.hashCode, so equal objects always hash alike.
        return Float.compare(this.x, passportShapeCoordinates.x) == 0 && Float.compare(this.y, passportShapeCoordinates.y) == 0 && Float.compare(this.width, passportShapeCoordinates.width) == 0 && Float.compare(this.height, passportShapeCoordinates.height) == 0;
    }
}
