/*
 * Returns the SerializableScreen serializer by reading that class's lazily created serializer and
 * casting it to KSerializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableScreenBaseCompanion {
    @NotNull
    public final KSerializer<SerializableScreen> serializer() {
        return (KSerializer) SerializableScreen.serializerLazy.getValue();
    }
}
