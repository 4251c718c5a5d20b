/*
 * Returns the KSerializer for ComponentFormat by delegating to the serializer() reached through
 * ComponentFormat.Companion, rather than holding one here.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComponentFormatSerializers {
    @NotNull
    public final KSerializer<ComponentFormat> serializer() {
        return ComponentFormat.Companion.serializer();
    }
}
