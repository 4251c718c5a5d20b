/*
 * Returns the KSerializer for CreateAddressResponseModel, the shared
 * CreateAddressResponseModelSerializer singleton, which is the same object on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateAddressResponseModelSerializers {
    @NotNull
    public final KSerializer<CreateAddressResponseModel> serializer() {
        return CreateAddressResponseModelSerializer.INSTANCE;
    }
}
