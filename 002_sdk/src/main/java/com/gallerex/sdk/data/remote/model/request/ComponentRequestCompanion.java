/*
 * Returns the generated kotlinx serializer singleton for ComponentRequest, used to encode and
 * decode it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentRequestCompanion {
    @NotNull
    public final KSerializer<ComponentRequest> serializer() {
        return ComponentRequest.$serializer.INSTANCE;
    }
}
