/*
 * Forwards to AllExtractedDataDto.Companion.serializer() so callers get the kotlinx.serialization
 * serializer for AllExtractedDataDto values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AllExtractedDataDtoCompanion {
    @NotNull
    public final KSerializer<AllExtractedDataDto> serializer() {
        return AllExtractedDataDto.Companion.serializer();
    }
}
