/*
 * Returns the single shared DeleteDocumentResponseSerializer instance that kotlinx.serialization
 * uses for DeleteDocumentResponse payloads.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeleteDocumentResponseCompanion {
    @NotNull
    public final KSerializer<DeleteDocumentResponse> serializer() {
        return DeleteDocumentResponseSerializer.INSTANCE;
    }
}
