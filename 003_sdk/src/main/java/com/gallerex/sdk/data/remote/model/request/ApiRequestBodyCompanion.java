/*
 * Supplies the KSerializer for ApiRequestBody by returning the ApiRequestBodySerializer singleton
 * instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ApiRequestBodyCompanion {
    @NotNull
    public final KSerializer<ApiRequestBody> serializer() {
        return ApiRequestBodySerializer.INSTANCE;
    }
}
