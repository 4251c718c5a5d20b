/*
 * Supplies kotlinx.serialization with the shared DataModelSerializer instance for encoding and
 * decoding DataModel values.
 */
package com.gallerex.sdk.domain.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DataModelCompanion {
    @NotNull
    public final KSerializer<DataModel> serializer() {
        return DataModelSerializer.instance;
    }
}
