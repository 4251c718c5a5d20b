/*
 * Supplies the KSerializer for DocumentDataRequest by returning the DocumentDataRequestSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentDataRequestCompanion {
    @NotNull
    public final KSerializer<DocumentDataRequest> serializer() {
        return DocumentDataRequestSerializer.INSTANCE;
    }
}
