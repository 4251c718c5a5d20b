/*
 * Returns the KSerializer for MaximumDocumentAge, the shared MaximumDocumentAgeSerializer
 * singleton, which is the same object on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MaximumDocumentAgeSerializers {
    @NotNull
    public final KSerializer<MaximumDocumentAge> serializer() {
        return MaximumDocumentAgeSerializer.INSTANCE;
    }
}
