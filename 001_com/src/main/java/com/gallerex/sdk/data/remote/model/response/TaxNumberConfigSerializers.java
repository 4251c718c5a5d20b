/*
 * Returns the KSerializer for TaxNumberConfig by delegating to
 * TaxNumberConfig.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxNumberConfigSerializers {
    @NotNull
    public final KSerializer<TaxNumberConfig> serializer() {
        return TaxNumberConfig.Companion.serializer();
    }
}
