/*
 * Returns the JourneyScreenData serializer by reading that class's lazily created serializer and
 * casting it to KSerializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableJourneyCompanion {
    @NotNull
    public final KSerializer<JourneyScreenData> serializer() {
        return (KSerializer) JourneyScreenData.serializerLazy.getValue();
    }
}
