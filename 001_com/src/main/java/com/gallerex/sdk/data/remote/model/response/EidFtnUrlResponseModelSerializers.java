/*
 * Returns a KSerializer typed for EIDFTNUrlResponseModel, the shared
 * EIDFTNUrlResponseModelSerializer singleton, on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EidFtnUrlResponseModelSerializers {
    @NotNull
    public final KSerializer<EIDFTNUrlResponseModel> serializer() {
        return EIDFTNUrlResponseModelSerializer.INSTANCE;
    }
}
