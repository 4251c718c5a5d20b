/*
 * Returns the KSerializer for Field, the shared FieldSerializer singleton on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FieldSerializers {
    @NotNull
    public final KSerializer<Field> serializer() {
        return FieldSerializer.INSTANCE;
    }
}
