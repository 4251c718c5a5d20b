/*
 * Supplies the KSerializer for UploadDocumentRequestBodyApiModel by delegating to that class's own
 * Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadDocumentRequestBodyApiModelCompanion {
    @NotNull
    public final KSerializer<UploadDocumentRequestBodyApiModel> serializer() {
        return UploadDocumentRequestBodyApiModel.Companion.serializer();
    }
}
