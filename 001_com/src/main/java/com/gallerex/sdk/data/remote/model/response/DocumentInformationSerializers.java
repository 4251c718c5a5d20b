/*
 * Returns the KSerializer for DocumentInformation by delegating to
 * DocumentInformation.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentInformationSerializers {
    @NotNull
    public final KSerializer<DocumentInformation> serializer() {
        return DocumentInformation.Companion.serializer();
    }
}
