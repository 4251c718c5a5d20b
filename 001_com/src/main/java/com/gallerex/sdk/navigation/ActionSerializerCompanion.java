/*
 * Supplies the KSerializer for AddressCaptureNavigationData by returning whatever that type's own
 * Companion.serializer() gives, without building or caching anything here.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActionSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.AddressCaptureNavigationData> serializer() {
        return com.gallerex.sdk.navigation.AddressCaptureNavigationData.Companion.serializer();
    }
}
