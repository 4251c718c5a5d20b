package com.gallerex.sdk.analytics.core;

public abstract class AnalyticsSwitch {

  /**
   * Volatile so a change made on one thread is seen by readers on other threads.
   */
  public static volatile boolean enabled;

  /** Reset to the disabled default. */
  public static void reset() {
    enabled = false;
  }
}
