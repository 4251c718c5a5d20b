/*
 * Immutable mark placed on an ellipse by TickLayout. x and y are the point, nx and ny are the unit
 * vector from the ellipse centre to that point, and angle is the ellipse parameter in radians that
 * produced it.
 */
package com.gallerex.sdk.common.capture.face;

public final class Tick {
    public final float x;
    public final float y;
    public final float nx;
    public final float ny;
    public final float angle;

    public Tick(float x, float y, float nx, float ny, float angle) {
        this.x = x;
        this.y = y;
        this.nx = nx;
        this.ny = ny;
        this.angle = angle;
    }

    public String toString() {
        return "Tick(x=" + this.x + ", y=" + this.y + ", nx=" + this.nx + ", ny=" + this.ny + ", angle=" + this.angle + ")";
    }

    public int hashCode() {
        return (((((((Float.hashCode(this.x) * 31) + Float.hashCode(this.y)) * 31) + Float.hashCode(this.nx)) * 31) + Float.hashCode(this.ny)) * 31) + Float.hashCode(this.angle);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tick)) {
            return false;
        }
        Tick other = (Tick) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, keeping equals
        // in line with the Float.hashCode values used in hashCode.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, other.y) != 0) {
            return false;
        }
        if (Float.compare(this.nx, other.nx) != 0) {
            return false;
        }
        if (Float.compare(this.ny, other.ny) != 0) {
            return false;
        }
        return Float.compare(this.angle, other.angle) == 0;
    }
}
