package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateAddressRequestCompanion {
    @NotNull
    public final KSerializer<CreateAddressRequestModel> serializer() {
        // Returns the generated serializer singleton for address creation requests.
        return CreateAddressRequestModelSerializer.INSTANCE;
    }
}
