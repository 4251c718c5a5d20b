/*
 * Returns the KSerializer for KeyValueSection, the shared KeyValueSectionSerializer singleton on
 * every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class KeyValueSectionSerializers {
    @NotNull
    public final KSerializer<KeyValueSection> serializer() {
        return KeyValueSectionSerializer.INSTANCE;
    }
}
