/*
 * Hands out the shared UploadDocumentRequestSerializer singleton as the kotlinx serializer for
 * UploadDocumentRequest values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadDocumentRequestCompanion {
    @NotNull
    public final KSerializer<UploadDocumentRequest> serializer() {
        return UploadDocumentRequestSerializer.INSTANCE;
    }
}
