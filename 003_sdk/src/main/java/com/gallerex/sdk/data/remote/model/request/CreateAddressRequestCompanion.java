package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateAddressRequestCompanion {
    @NotNull
    public final KSerializer<CreateAddressRequest> serializer() {
        // Serializer name carries a Model suffix the request type lacks.
        return CreateAddressRequestModelSerializer.INSTANCE;
    }
}
