/*
 * Supplies the kotlinx serializer for ScreenPart by returning the shared ScreenPartSerializer
 * INSTANCE.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenPartSerializerProvider {
    @NotNull
    public final KSerializer<ScreenPart> serializer() {
        return ScreenPartSerializer.INSTANCE;
    }
}
