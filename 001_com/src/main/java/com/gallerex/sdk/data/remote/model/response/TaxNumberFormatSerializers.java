/*
 * Returns the KSerializer for TaxNumberFormat, the shared TaxNumberFormatSerializer singleton on
 * every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxNumberFormatSerializers {
    @NotNull
    public final KSerializer<TaxNumberFormat> serializer() {
        return TaxNumberFormatSerializer.INSTANCE;
    }
}
