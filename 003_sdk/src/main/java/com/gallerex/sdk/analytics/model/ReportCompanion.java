/*
 * Supplies the KSerializer for RegionConfig by returning the RegionConfigSerializer.INSTANCE
 * singleton field.
 */
package com.gallerex.sdk.analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReportCompanion {

  @NotNull
  public final KSerializer<RegionConfig> serializer() {
    return RegionConfigSerializer.INSTANCE;
  }
}
