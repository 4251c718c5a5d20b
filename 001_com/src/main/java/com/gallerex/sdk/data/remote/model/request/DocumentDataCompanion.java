/*
 * Hands out the shared UploadedDocumentValueSerializer singleton as the kotlinx serializer for
 * UploadedDocumentValue data.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentDataCompanion {
    @NotNull
    public final KSerializer<UploadedDocumentValue> serializer() {
        return UploadedDocumentValueSerializer.INSTANCE;
    }
}
