/*
 * Returns the generated kotlinx serializer singleton used to encode and decode UploadResult.
 */
package com.gallerex.sdk.data.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadResultCompanion {
    @NotNull
    public final KSerializer<UploadResult> serializer() {
        return UploadResult.$serializer.INSTANCE;
    }
}
