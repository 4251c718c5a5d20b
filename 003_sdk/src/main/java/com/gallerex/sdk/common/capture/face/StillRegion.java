/*
 * Immutable integer rectangle given by its left, top, right and bottom edges, stored as passed,
 * with value equality, hashing and a text form.
 */
package com.gallerex.sdk.common.capture.face;

public final class StillRegion {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public StillRegion(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public String toString() {
        return "StillRegion(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }

    public int hashCode() {
        // Combines the four edges in declaration order with the multiply-by-31 chain, so two
        // regions with the same edges hash alike.
        return (((((Integer.hashCode(this.left) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.right)) * 31) + Integer.hashCode(this.bottom);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StillRegion)) {
            return false;
        }
        StillRegion other = (StillRegion) o;
        // Plain int comparison of each edge, stopping at the first one that differs.
        if (this.left != other.left) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        return this.bottom == other.bottom;
    }
}
