/*
 * Returns the generated kotlinx serializer singleton for UploadRequest, used to encode and decode
 * it.
 */
package com.gallerex.sdk.data.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadRequestCompanion {
    @NotNull
    public final KSerializer<UploadRequest> serializer() {
        return UploadRequest.$serializer.INSTANCE;
    }
}
