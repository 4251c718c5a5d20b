/*
 * Supplies the KSerializer for SystemInfo by delegating to SystemInfo's own
 * Companion.serializer().
 */
package com.gallerex.sdk.analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StateCompanion {

  @NotNull
  public final KSerializer<SystemInfo> serializer() {
    return SystemInfo.Companion.serializer();
  }
}
