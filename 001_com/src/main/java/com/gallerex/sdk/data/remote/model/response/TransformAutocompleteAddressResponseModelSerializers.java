/*
 * Returns the KSerializer for TransformAutocompleteAddressResponseModel, which is the shared
 * TransformAutocompleteAddressResponseModelSerializer singleton, the same object on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TransformAutocompleteAddressResponseModelSerializers {
    @NotNull
    public final KSerializer<TransformAutocompleteAddressResponseModel> serializer() {
        return TransformAutocompleteAddressResponseModelSerializer.INSTANCE;
    }
}
