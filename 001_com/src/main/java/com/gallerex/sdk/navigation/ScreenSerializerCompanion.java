package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.CaptureSource> serializer() {
        // The enum serializer is built lazily; the first call triggers its creation.
        return com.gallerex.sdk.navigation.CaptureSource.Companion.serializer();
    }
}
