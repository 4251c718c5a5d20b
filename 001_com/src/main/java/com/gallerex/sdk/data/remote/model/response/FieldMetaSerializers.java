/*
 * Returns the KSerializer for FieldMeta by delegating to FieldMeta.Companion.serializer(); nothing
 * is cached in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FieldMetaSerializers {
    @NotNull
    public final KSerializer<FieldMeta> serializer() {
        return FieldMeta.Companion.serializer();
    }
}
