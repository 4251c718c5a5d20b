/*
 * Hands out the shared ImageResizeInfoSerializer singleton, typed here as the kotlinx serializer
 * for ScanSettings values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ClientInfoCompanion {
    @NotNull
    public final KSerializer<ScanSettings> serializer() {
        return ImageResizeInfoSerializer.INSTANCE;
    }
}
