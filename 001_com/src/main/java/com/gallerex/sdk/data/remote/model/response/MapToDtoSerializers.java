/*
 * Returns a KSerializer typed for MapToDto, namely the shared ListRecomposeLambda singleton, on
 * every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MapToDtoSerializers {
    @NotNull
    public final KSerializer<MapToDto> serializer() {
        return ListRecomposeLambda.INSTANCE;
    }
}
