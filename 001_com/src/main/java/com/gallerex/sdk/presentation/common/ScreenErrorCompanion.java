/*
 * Returns ScreenError's serializer from its shared lazy value, so the serializer is built on the
 * first call and reused after that.
 */
package com.gallerex.sdk.presentation.common;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenErrorCompanion {
    @NotNull
    public final KSerializer<ScreenError> serializer() {
        return (KSerializer) ScreenError.serializerLazy.getValue();
    }
}
