/*
 * Hands out the shared ResizeInfoSerializer singleton, whose descriptor the ResizeInfo
 * field-presence check also reports against.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResizeInfoCompanion {
    @NotNull
    public final KSerializer<ResizeInfo> serializer() {
        return ResizeInfoSerializer.INSTANCE;
    }
}
