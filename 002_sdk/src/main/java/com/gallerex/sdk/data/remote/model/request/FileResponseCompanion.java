/*
 * Returns the generated kotlinx serializer singleton for FileResponse, used to encode and decode
 * it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FileResponseCompanion {
    @NotNull
    public final KSerializer<FileResponse> serializer() {
        return FileResponse.$serializer.INSTANCE;
    }
}
