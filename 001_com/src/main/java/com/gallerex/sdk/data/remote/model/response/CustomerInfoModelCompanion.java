/*
 * Gives callers the kotlinx.serialization serializer for CustomerInfoModel by delegating to
 * CustomerInfoModel.Companion.serializer() on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomerInfoModelCompanion {
    @NotNull
    public final KSerializer<CustomerInfoModel> serializer() {
        return CustomerInfoModel.Companion.serializer();
    }
}
