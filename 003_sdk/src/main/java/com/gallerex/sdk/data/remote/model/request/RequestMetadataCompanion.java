/*
 * Supplies the KSerializer for RequestMetadata by returning the RequestMetadataSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RequestMetadataCompanion {
    @NotNull
    public final KSerializer<RequestMetadata> serializer() {
        return RequestMetadataSerializer.INSTANCE;
    }
}
