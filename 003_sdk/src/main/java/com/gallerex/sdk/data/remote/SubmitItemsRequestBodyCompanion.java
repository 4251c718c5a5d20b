/*
 * Supplies the kotlinx.serialization KSerializer for SubmitItemsRequestBody by returning the
 * SubmitItemsRequestBodySerializer singleton.
 */
package com.gallerex.sdk.data.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SubmitItemsRequestBodyCompanion {
    @NotNull
    public final KSerializer<SubmitItemsRequestBody> serializer() {
        return SubmitItemsRequestBodySerializer.INSTANCE;
    }
}
