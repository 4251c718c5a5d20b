/*
 * Returns the kotlinx serializer for DocumentRequest by forwarding each call to that request's
 * companion object.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentRequestCompanion {
    @NotNull
    public final KSerializer<DocumentRequest> serializer() {
        return DocumentRequest.Companion.serializer();
    }
}
