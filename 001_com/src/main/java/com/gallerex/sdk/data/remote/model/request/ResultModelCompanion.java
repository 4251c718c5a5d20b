/*
 * Hands out the shared ResultModelSerializer singleton as the kotlinx serializer for ResultModel
 * values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultModelCompanion {
    @NotNull
    public final KSerializer<ResultModel> serializer() {
        return ResultModelSerializer.INSTANCE;
    }
}
