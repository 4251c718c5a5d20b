/*
 * Returns the KSerializer for UploadDocumentResponseApiModel, which is the shared
 * UploadDocumentResponseApiModelSerializer singleton, the same object on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadDocumentResponseApiModelSerializers {
    @NotNull
    public final KSerializer<UploadDocumentResponseApiModel> serializer() {
        return UploadDocumentResponseApiModelSerializer.INSTANCE;
    }
}
