/*
 * Returns the kotlinx serializer for DocumentUploadRequest by forwarding each call to that
 * request's companion object.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentUploadRequestCompanion {
    @NotNull
    public final KSerializer<DocumentUploadRequest> serializer() {
        return DocumentUploadRequest.Companion.serializer();
    }
}
