/*
 * Supplies the kotlinx serializer for VideoNavData by returning the shared VideoNavDataSerializer
 * INSTANCE.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ErrorSerializerProvider {
    @NotNull
    public final KSerializer<VideoNavData> serializer() {
        return VideoNavDataSerializer.INSTANCE;
    }
}
