/*
 * Returns the KSerializer for HolderDetailsDto by delegating to
 * HolderDetailsDto.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HolderDetailsDtoSerializers {
    @NotNull
    public final KSerializer<HolderDetailsDto> serializer() {
        return HolderDetailsDto.Companion.serializer();
    }
}
