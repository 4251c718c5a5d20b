/*
 * Pairs a label string with a millisecond timestamp; without equals or hashCode overrides,
 * instances compare by identity.
 */
package com.gallerex.sdk.common.capture;

public final class TimedLabel {

  public final String label;
  public final long timestampMillis;

  public TimedLabel(String label, long timestampMillis) {
    this.label = label;
    this.timestampMillis = timestampMillis;
  }
}
