/*
 * Supplies the KSerializer for VisualDto by delegating each call to
 * VisualDto.Companion.serializer(), adding no logic.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VisualDtoCompanion {
    @NotNull
    public final KSerializer<VisualDto> serializer() {
        return VisualDto.Companion.serializer();
    }
}
