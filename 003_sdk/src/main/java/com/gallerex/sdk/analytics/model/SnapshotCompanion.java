/*
 * Supplies the KSerializer for EventSnapshot by returning the EventSnapshotSerializer.INSTANCE
 * singleton field.
 */
package com.gallerex.sdk.analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SnapshotCompanion {

  @NotNull
  public final KSerializer<EventSnapshot> serializer() {
    return EventSnapshotSerializer.INSTANCE;
  }
}
