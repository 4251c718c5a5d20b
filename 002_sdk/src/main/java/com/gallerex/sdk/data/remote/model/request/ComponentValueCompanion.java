/*
 * Returns the generated kotlinx serializer singleton for ComponentValue, used to encode and decode
 * it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentValueCompanion {
    @NotNull
    public final KSerializer<ComponentValue> serializer() {
        return ComponentValue.$serializer.INSTANCE;
    }
}
