/*
 * Holds one immutable result of HoldTracker.update: whether a hold is active, its progress from 0
 * to 1, and whether this update triggers a capture. HoldTracker returns a shared IDLE_OUTPUT and
 * otherwise builds a new instance each call, so callers should compare values with equals rather
 * than by reference.
 */
package com.gallerex.sdk.common.capture;

import com.gallerex.sdk.analytics.model.FloatHash;

public final class HoldOutput {

  public final boolean holding;
  public final float holdProgress;
  public final boolean fireCapture;

  public HoldOutput(boolean holding, float holdProgress, boolean fireCapture) {
    super();
    this.holding = holding;
    this.holdProgress = holdProgress;
    this.fireCapture = fireCapture;
  }

  @Override
  public final String toString() {
    return "HoldOutput(holding=" + this.holding + ", holdProgress=" + this.holdProgress + ", fireCapture=" + this.fireCapture + ")";
  }

  @Override
  public final int hashCode() {
    int result = Boolean.hashCode(this.holding) * 31;
    // Float.hashCode uses the float's bit pattern, so 0.0F and -0.0F hash differently, which
    // matches the Float.compare check in equals.
    result = FloatHash.combine(this.holdProgress, result, 31);
    return Boolean.hashCode(this.fireCapture) + result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HoldOutput)) {
      return false;
    }
    HoldOutput other = (HoldOutput) o;
    if (this.holding != other.holding) {
      return false;
    }
    // Float.compare treats NaN as equal to itself and 0.0F as different from -0.0F, unlike the ==
    // operator.
    if (Float.compare(this.holdProgress, other.holdProgress) != 0) {
      return false;
    }
    return this.fireCapture == other.fireCapture;
  }
}
