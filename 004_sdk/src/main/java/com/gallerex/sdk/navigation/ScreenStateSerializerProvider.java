/*
 * Supplies the kotlinx serializer for ScreenState from that type's lazily cached serializer, cast
 * to KSerializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenStateSerializerProvider {
    @NotNull
    public final KSerializer<ScreenState> serializer() {
        return (KSerializer) ScreenState.cachedSerializer.getValue();
    }
}
