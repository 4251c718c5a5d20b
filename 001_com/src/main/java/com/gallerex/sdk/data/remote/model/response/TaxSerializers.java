/*
 * Returns a KSerializer typed for TaxInformation, the shared TaxInformationSerializer singleton,
 * on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TaxSerializers {
    @NotNull
    public final KSerializer<TaxInformation> serializer() {
        return TaxInformationSerializer.INSTANCE;
    }
}
