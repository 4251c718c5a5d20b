/*
 * Gives callers the KSerializer for AdditionalParameters, always the shared
 * AdditionalParametersSerializer singleton rather than a freshly built serializer.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdditionalParametersSerializers {
    @NotNull
    public final KSerializer<AdditionalParameters> serializer() {
        return AdditionalParametersSerializer.INSTANCE;
    }
}
