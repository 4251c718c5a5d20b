/*
 * Returns the OTPNavigationData serializer as the INSTANCE singleton of
 * OtpNavigationDataSerializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TimelineSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.OTPNavigationData> serializer() {
        return com.gallerex.sdk.navigation.OtpNavigationDataSerializer.INSTANCE;
    }
}
