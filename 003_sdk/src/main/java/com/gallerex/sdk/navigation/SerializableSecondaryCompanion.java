/*
 * Obtains the serializer for OTPNavigationData by forwarding to that class's own companion.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableSecondaryCompanion {
    @NotNull
    public final KSerializer<OTPNavigationData> serializer() {
        return OTPNavigationData.Companion.serializer();
    }
}
