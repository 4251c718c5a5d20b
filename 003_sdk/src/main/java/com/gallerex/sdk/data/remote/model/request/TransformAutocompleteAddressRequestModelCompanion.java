/*
 * Supplies the KSerializer for TransformAutocompleteAddressRequestModel by returning its generated
 * serializer singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TransformAutocompleteAddressRequestModelCompanion {
    @NotNull
    public final KSerializer<TransformAutocompleteAddressRequestModel> serializer() {
        return TransformAutocompleteAddressRequestModelSerializer.INSTANCE;
    }
}
