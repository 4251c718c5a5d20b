/*
 * Returns the CustomerInfoNavigationData serializer as the INSTANCE singleton of
 * CustomerInfoNavigationDataSerializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StateSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.CustomerInfoNavigationData> serializer() {
        return com.gallerex.sdk.navigation.CustomerInfoNavigationDataSerializer.INSTANCE;
    }
}
