/*
 * Hands out the shared StatusModelSerializer singleton as the kotlinx serializer for StatusModel
 * values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StatusModelCompanion {
    @NotNull
    public final KSerializer<StatusModel> serializer() {
        return StatusModelSerializer.INSTANCE;
    }
}
