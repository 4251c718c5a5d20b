/*
 * Returns the generated kotlinx serializer singleton for SessionContextRequest, used to encode and
 * decode it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SessionContextRequestCompanion {
    @NotNull
    public final KSerializer<SessionContextRequest> serializer() {
        return SessionContextRequest.$serializer.INSTANCE;
    }
}
