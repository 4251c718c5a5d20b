/*
 * Returns the KSerializer for MapTo, the shared MapToSerializer singleton on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MapToSerializers {
    @NotNull
    public final KSerializer<MapTo> serializer() {
        return MapToSerializer.INSTANCE;
    }
}
