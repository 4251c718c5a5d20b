/*
 * Immutable rectangle given as float x and y position plus width and height, compared and hashed
 * on all four values.
 */
package com.gallerex.sdk.presentation.common.camera;

import com.gallerex.sdk.analytics.model.FloatHash;

public final class PassportShapeCoordinates {
    public final float height;
    public final float positionX;
    public final float positionY;
    public final float width;

    /**
     * The argument order is x, y, width, height; it differs from the field declaration order.
     */
    public PassportShapeCoordinates(float f, float f2, float f3, float f4) {
        this.positionX = f;
        this.positionY = f2;
        this.width = f3;
        this.height = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassportShapeCoordinates)) {
            return false;
        }
        PassportShapeCoordinates passportShapeCoordinates = (PassportShapeCoordinates) obj;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.positionX, passportShapeCoordinates.positionX) == 0 && Float.compare(this.positionY, passportShapeCoordinates.positionY) == 0 && Float.compare(this.width, passportShapeCoordinates.width) == 0 && Float.compare(this.height, passportShapeCoordinates.height) == 0;
    }

    public final int hashCode() {
        // The hash is built from the inside out: the positionX hash times 31 is combined with
        // positionY, that result with width, and the height hash is added last.
        return Float.hashCode(this.height) + FloatHash.combine(this.width, FloatHash.combine(this.positionY, Float.hashCode(this.positionX) * 31, 31), 31);
    }

    public final String toString() {
        return "PassportShapeCoordinates(x=" + this.positionX + ", y=" + this.positionY + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
