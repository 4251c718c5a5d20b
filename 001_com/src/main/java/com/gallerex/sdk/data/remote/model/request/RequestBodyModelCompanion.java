/*
 * Hands out the shared RequestBodyModelSerializer singleton as the kotlinx serializer for
 * RequestBodyModel values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RequestBodyModelCompanion {
    @NotNull
    public final KSerializer<RequestBodyModel> serializer() {
        return RequestBodyModelSerializer.INSTANCE;
    }
}
