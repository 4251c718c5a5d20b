/*
 * Returns a KSerializer typed for CountryConfigResponse, namely the shared
 * CountryConfigResponseSerializer singleton, whenever serializer() is called.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContextualizationResponseSerializers {
    @NotNull
    public final KSerializer<CountryConfigResponse> serializer() {
        return CountryConfigResponseSerializer.INSTANCE;
    }
}
