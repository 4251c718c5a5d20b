/*
 * Returns the shared MrzDtoSerializer singleton used to serialize and deserialize MrzDto values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MrzDtoCompanion {
    @NotNull
    public final KSerializer<MrzDto> serializer() {
        return MrzDtoSerializer.INSTANCE;
    }
}
