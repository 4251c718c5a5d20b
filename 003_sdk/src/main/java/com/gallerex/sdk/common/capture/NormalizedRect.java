/*
 * Holds four float edges as an immutable value with bitwise float equality and hashing. The code
 * does not check that the edges fall in any range or are ordered, so callers must enforce any
 * bounds themselves.
 */
package com.gallerex.sdk.common.capture;

import com.gallerex.sdk.analytics.model.FloatHash;

public final class NormalizedRect {

  public final float left;
  public final float top;
  public final float right;
  public final float bottom;

  public NormalizedRect(float left, float top, float right, float bottom) {
    super();
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final String toString() {
    return "NormalizedRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
  }

  @Override
  public final int hashCode() {
    // Same 31-based polynomial as the other value types, built on Float.hashCode bit patterns. An
    // all-zero rect hashes to 0, but a rect with left = -0.0F hashes differently and is also
    // unequal under equals.
    int result = Float.hashCode(this.left) * 31;
    result = FloatHash.combine(this.top, result, 31);
    result = FloatHash.combine(this.right, result, 31);
    return Float.hashCode(this.bottom) + result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NormalizedRect)) {
      return false;
    }
    NormalizedRect other = (NormalizedRect) o;
    // Float.compare makes NaN edges equal to each other, so equals stays reflexive even when an
    // edge is NaN.
    if (Float.compare(this.left, other.left) != 0) {
      return false;
    }
    if (Float.compare(this.top, other.top) != 0) {
      return false;
    }
    if (Float.compare(this.right, other.right) != 0) {
      return false;
    }
    return Float.compare(this.bottom, other.bottom) == 0;
  }
}
