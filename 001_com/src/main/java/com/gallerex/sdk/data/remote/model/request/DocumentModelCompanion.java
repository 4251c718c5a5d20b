/*
 * Returns the kotlinx serializer for DocumentModel by forwarding each call to that model's
 * companion.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentModelCompanion {
    @NotNull
    public final KSerializer<DocumentModel> serializer() {
        return DocumentModel.Companion.serializer();
    }
}
