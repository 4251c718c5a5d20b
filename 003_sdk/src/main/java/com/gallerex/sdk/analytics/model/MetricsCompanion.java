/*
 * Supplies the KSerializer for Metrics by returning the EventMetricsSerializer.INSTANCE singleton.
 */
package com.gallerex.sdk.analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MetricsCompanion {

  @NotNull
  public final KSerializer<Metrics> serializer() {
    return EventMetricsSerializer.INSTANCE;
  }
}
