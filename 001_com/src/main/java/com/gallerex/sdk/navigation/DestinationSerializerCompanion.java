/*
 * Returns the SerializableDestination serializer held in that class's lazy field; the first access
 * builds it, and the stored value is cast to KSerializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DestinationSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.SerializableDestination> serializer() {
        return (KSerializer) com.gallerex.sdk.navigation.SerializableDestination.serializerLazy.getValue();
    }
}
