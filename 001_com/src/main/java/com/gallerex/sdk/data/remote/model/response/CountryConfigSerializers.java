/*
 * Returns the KSerializer for CountryConfig by delegating to CountryConfig.Companion.serializer();
 * nothing is cached in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CountryConfigSerializers {
    @NotNull
    public final KSerializer<CountryConfig> serializer() {
        return CountryConfig.Companion.serializer();
    }
}
