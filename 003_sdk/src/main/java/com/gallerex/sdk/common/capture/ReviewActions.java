/*
 * Holds an immutable snapshot of the settings for two action buttons: a primary button with an int
 * label value, a loading flag and an enabled flag, plus visibility and enabled flags for a
 * secondary button. equals and hashCode cover all five fields, so two snapshots with identical
 * settings compare equal.
 */
package com.gallerex.sdk.common.capture;

import com.gallerex.sdk.analytics.model.HashCombiner;

public final class ReviewActions {

  /**
   * Stored as a plain int and never looked up in this class.
   */
  public final int primaryLabelRes;

  public final boolean primaryIsLoading;

  public final boolean primaryEnabled;

  public final boolean showSecondary;

  public final boolean secondaryEnabled;

  public ReviewActions(int primaryLabelRes, boolean primaryIsLoading, boolean primaryEnabled, boolean showSecondary, boolean secondaryEnabled) {
    this.primaryLabelRes = primaryLabelRes;
    this.primaryIsLoading = primaryIsLoading;
    this.primaryEnabled = primaryEnabled;
    this.showSecondary = showSecondary;
    this.secondaryEnabled = secondaryEnabled;
  }

  @Override
  public final String toString() {
    return "ReviewActions(primaryLabelRes=" + this.primaryLabelRes + ", primaryIsLoading=" + this.primaryIsLoading + ", primaryEnabled=" + this.primaryEnabled + ", showSecondary=" + this.showSecondary + ", secondaryEnabled=" + this.secondaryEnabled + ")";
  }

  @Override
  public final int hashCode() {
    // The label value is multiplied by 31, and the three middle booleans are folded in through
    // HashCombiner.combine, each taking the running result and 31. secondaryEnabled is added last
    // with no multiply, the same shape as the IntHash-based hashes elsewhere.
    int result = Integer.hashCode(this.primaryLabelRes) * 31;
    result = HashCombiner.combine(this.primaryIsLoading, result, 31);
    result = HashCombiner.combine(this.primaryEnabled, result, 31);
    result = HashCombiner.combine(this.showSecondary, result, 31);
    return Boolean.hashCode(this.secondaryEnabled) + result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReviewActions)) {
      return false;
    }
    ReviewActions other = (ReviewActions) o;
    // Fields are compared in hashCode order, and the method returns false at the first mismatch.
    if (this.primaryLabelRes != other.primaryLabelRes) {
      return false;
    }
    if (this.primaryIsLoading != other.primaryIsLoading) {
      return false;
    }
    if (this.primaryEnabled != other.primaryEnabled) {
      return false;
    }
    if (this.showSecondary != other.showSecondary) {
      return false;
    }
    return this.secondaryEnabled == other.secondaryEnabled;
  }
}
