/*
 * Abstract serializable destination whose serializer is built lazily by
 * NavigationDataSerializerProvider.instance and handed out through the Companion.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public abstract class SerializableScreen extends SerializableDestination {

    @NotNull
    public static final SerializableScreenBaseCompanion Companion = new SerializableScreenBaseCompanion();
    /**
     * With PUBLICATION mode, concurrent first reads may each run the initializer, but only the
     * first result is stored and returned to every caller.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, NavigationDataSerializerProvider.instance);

    public SerializableScreen() {}

    public SerializableScreen(int i) {}
}
