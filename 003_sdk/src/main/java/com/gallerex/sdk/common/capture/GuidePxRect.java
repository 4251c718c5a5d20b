/*
 * Holds an immutable rectangle of integer pixel edges with value equality and hashing over all
 * four edges. RectHitTest.contains reads it with left and top inclusive and right and bottom
 * exclusive, so a rect (0, 0, 10, 10) covers x and y from 0 to 9.
 */
package com.gallerex.sdk.common.capture;

import com.gallerex.sdk.analytics.model.IntHash;

/**
 * Rectangle in view px coordinates.
 */
public final class GuidePxRect {

  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public GuidePxRect(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final String toString() {
    return "GuidePxRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
  }

  @Override
  public final int hashCode() {
    // Polynomial hash left*31^3 + top*31^2 + right*31 + bottom with int overflow. For example, (1,
    // 2, 3, 4) gives 31, then 1023, then 31806, and finally 31810.
    int result = Integer.hashCode(this.left) * 31;
    result = IntHash.combine(this.top, result, 31);
    result = IntHash.combine(this.right, result, 31);
    return Integer.hashCode(this.bottom) + result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GuidePxRect)) {
      return false;
    }
    GuidePxRect other = (GuidePxRect) o;
    // Edges are compared in hashCode order, and the method returns false at the first difference.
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
