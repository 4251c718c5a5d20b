/*
 * Returns ResizeInfo$$serializer.INSTANCE, the generated serializer that checks the required
 * fields.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResizeInfoCompanion {
    @NotNull
    public final KSerializer<ResizeInfo> serializer() {
        return ResizeInfo$$serializer.INSTANCE;
    }
}
