/*
 * Abstract base whose companion hands out a serializer built lazily from
 * SerializableDestinationSerializerFactory. The lazy field is shared through
 * DestinationSerializerCompanion and PresetSerializerCompanion.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public abstract class SerializableDestination {
    @NotNull
    public static final com.gallerex.sdk.navigation.DestinationSerializerCompanion Companion = new com.gallerex.sdk.navigation.DestinationSerializerCompanion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but only the first value
     * stored is published, so every caller sees one serializer.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, com.gallerex.sdk.navigation.SerializableDestinationSerializerFactory.INSTANCE);

    public SerializableDestination() {
    }

    /**
     * The int argument is ignored; this constructor does the same as the no-argument one.
     */
    public SerializableDestination(int i) {
    }
}
