/*
 * Returns the generated kotlinx serializer singleton for ComponentPayload, used to encode and
 * decode it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentPayloadCompanion {
    @NotNull
    public final KSerializer<ComponentPayload> serializer() {
        return ComponentPayload.$serializer.INSTANCE;
    }
}
