/*
 * Returns the generated kotlinx serializer singleton for SessionRequest, used to encode and decode
 * it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SessionRequestCompanion {
    @NotNull
    public final KSerializer<SessionRequest> serializer() {
        return SessionRequest.$serializer.INSTANCE;
    }
}
