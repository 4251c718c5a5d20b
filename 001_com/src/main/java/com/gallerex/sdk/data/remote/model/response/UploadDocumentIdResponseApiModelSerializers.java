/*
 * Returns the KSerializer for UploadDocumentIdResponseApiModel, which is the shared
 * UploadDocumentIdResponseApiModelSerializer singleton, the same object on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadDocumentIdResponseApiModelSerializers {
    @NotNull
    public final KSerializer<UploadDocumentIdResponseApiModel> serializer() {
        return UploadDocumentIdResponseApiModelSerializer.INSTANCE;
    }
}
