/*
 * Supplies the KSerializer for TimingOptions by returning the TimingOptionsSerializer.INSTANCE
 * singleton field.
 */
package com.gallerex.sdk.analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TimingCompanion {

  @NotNull
  public final KSerializer<TimingOptions> serializer() {
    return TimingOptionsSerializer.INSTANCE;
  }
}
