/*
 * Returns a KSerializer typed for ExtractedDataDto, namely the shared ExtractedDataDtoSerializer
 * singleton, on every call to serializer().
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomerDtoSerializers {
    @NotNull
    public final KSerializer<ExtractedDataDto> serializer() {
        return ExtractedDataDtoSerializer.INSTANCE;
    }
}
