/*
 * Supplies the KSerializer for MetadataRequest by returning the MetadataRequestSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MetadataRequestCompanion {
    @NotNull
    public final KSerializer<MetadataRequest> serializer() {
        return MetadataRequestSerializer.INSTANCE;
    }
}
