/*
 * Supplies a KSerializer typed for DeviceIntelligence by returning the RecordRequestSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RecordRequestCompanion {
    @NotNull
    public final KSerializer<DeviceIntelligence> serializer() {
        return RecordRequestSerializer.INSTANCE;
    }
}
