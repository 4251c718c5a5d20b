/*
 * Supplies the KSerializer for AnalyticsApiEventPayload by returning the
 * AnalyticsApiEventPayloadSerializer.INSTANCE singleton.
 */
package com.gallerex.sdk.analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PayloadCompanion {

  @NotNull
  public final KSerializer<AnalyticsApiEventPayload> serializer() {
    return AnalyticsApiEventPayloadSerializer.INSTANCE;
  }
}
