/*
 * Returns the TestNavigationData serializer as the INSTANCE singleton of
 * TestNavigationDataSerializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SmartFormSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.TestNavigationData> serializer() {
        return com.gallerex.sdk.navigation.TestNavigationDataSerializer.INSTANCE;
    }
}
