/*
 * Returns the KSerializer for DocumentType, the shared DocumentTypeSerializer singleton on every
 * call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentTypeSerializers {
    @NotNull
    public final KSerializer<DocumentType> serializer() {
        return DocumentTypeSerializer.INSTANCE;
    }
}
