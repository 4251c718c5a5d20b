/*
 * Supplies the KSerializer for ContextualizationRequest by delegating to that class's own
 * Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContextualizationRequestCompanion {
    @NotNull
    public final KSerializer<ContextualizationRequest> serializer() {
        return ContextualizationRequest.Companion.serializer();
    }
}
