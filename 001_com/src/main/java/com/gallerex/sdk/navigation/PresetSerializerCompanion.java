/*
 * Returns the same lazily built SerializableDestination serializer as
 * DestinationSerializerCompanion, by reading the shared lazy field and casting its value.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PresetSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.SerializableDestination> serializer() {
        return (KSerializer) com.gallerex.sdk.navigation.SerializableDestination.serializerLazy.getValue();
    }
}
