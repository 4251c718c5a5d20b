/*
 * Forwards to VisualMrzDto.Companion.serializer() so callers get the kotlinx.serialization
 * serializer for VisualMrzDto values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VisualMrzDtoCompanion {
    @NotNull
    public final KSerializer<VisualMrzDto> serializer() {
        return VisualMrzDto.Companion.serializer();
    }
}
