/*
 * Returns the KSerializer for DocumentTypes, the shared DocumentTypesSerializer singleton on every
 * call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentTypesSerializers {
    @NotNull
    public final KSerializer<DocumentTypes> serializer() {
        return DocumentTypesSerializer.INSTANCE;
    }
}
