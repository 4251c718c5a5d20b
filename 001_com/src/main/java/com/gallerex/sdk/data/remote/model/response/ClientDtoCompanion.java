/*
 * Returns the shared DocumentAutofillResponseDtoSerializer.INSTANCE, typed as the KSerializer for
 * DocumentAutofillResponseDto values, on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ClientDtoCompanion {
    @NotNull
    public final KSerializer<DocumentAutofillResponseDto> serializer() {
        return DocumentAutofillResponseDtoSerializer.INSTANCE;
    }
}
