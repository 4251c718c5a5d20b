/*
 * Returns the KSerializer for CreateDocumentResponseApiModel, which is always the shared
 * CreateDocumentResponseApiModelSerializer singleton instance rather than a new one.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateDocumentResponseApiModelSerializers {
    @NotNull
    public final KSerializer<CreateDocumentResponseApiModel> serializer() {
        return CreateDocumentResponseApiModelSerializer.INSTANCE;
    }
}
