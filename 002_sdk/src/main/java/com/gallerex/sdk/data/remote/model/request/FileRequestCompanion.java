/*
 * Returns the generated kotlinx serializer singleton for FileRequest, used to encode and decode
 * it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FileRequestCompanion {
    @NotNull
    public final KSerializer<FileRequest> serializer() {
        return FileRequest.$serializer.INSTANCE;
    }
}
