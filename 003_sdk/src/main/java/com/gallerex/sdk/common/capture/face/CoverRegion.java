/*
 * Immutable rectangle of four doubles, sx, sy, sw and sh, with value equality, hashing and a text
 * form.
 */
package com.gallerex.sdk.common.capture.face;

public final class CoverRegion {
    public final double sx;
    public final double sy;
    public final double sw;
    public final double sh;

    public CoverRegion(double sx, double sy, double sw, double sh) {
        this.sx = sx;
        this.sy = sy;
        this.sw = sw;
        this.sh = sh;
    }

    public String toString() {
        return "CoverRegion(sx=" + this.sx + ", sy=" + this.sy + ", sw=" + this.sw + ", sh=" + this.sh + ")";
    }

    public int hashCode() {
        // Fields combine in declaration order with the multiply-by-31 chain.
        return (((((Double.hashCode(this.sx) * 31) + Double.hashCode(this.sy)) * 31) + Double.hashCode(this.sw)) * 31) + Double.hashCode(this.sh);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoverRegion)) {
            return false;
        }
        CoverRegion other = (CoverRegion) o;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with hashCode, which is built from Double.hashCode of each
        // field.
        if (Double.compare(this.sx, other.sx) != 0) {
            return false;
        }
        if (Double.compare(this.sy, other.sy) != 0) {
            return false;
        }
        if (Double.compare(this.sw, other.sw) != 0) {
            return false;
        }
        return Double.compare(this.sh, other.sh) == 0;
    }
}
