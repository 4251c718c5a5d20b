/*
 * Returns the KSerializer for UploadSelfiePhotoResponseApiModel, which is the shared
 * UploadSelfiePhotoResponseApiModelSerializer singleton, the same object on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadSelfiePhotoResponseApiModelSerializers {
    @NotNull
    public final KSerializer<UploadSelfiePhotoResponseApiModel> serializer() {
        return UploadSelfiePhotoResponseApiModelSerializer.INSTANCE;
    }
}
