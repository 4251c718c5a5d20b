/*
 * Returns the generated kotlinx serializer singleton for ApiErrorResponse, used to encode and
 * decode it.
 */
package com.gallerex.sdk.data.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ApiErrorResponseCompanion {
    @NotNull
    public final KSerializer<ApiErrorResponse> serializer() {
        return ApiErrorResponse.$serializer.INSTANCE;
    }
}
