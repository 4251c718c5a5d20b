/*
 * Returns ErrorState's shared serializer; the lazy holder on ErrorState creates it on first
 * access.
 */
package com.gallerex.sdk.presentation.common;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ErrorStateCompanion {
    @NotNull
    public final KSerializer<ErrorState> serializer() {
        return (KSerializer) ErrorState.serializerLazy.getValue();
    }
}
