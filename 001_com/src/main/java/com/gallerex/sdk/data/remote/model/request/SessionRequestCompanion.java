/*
 * Hands out the shared SessionRequestSerializer singleton as the kotlinx serializer for
 * SessionRequest values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SessionRequestCompanion {
    @NotNull
    public final KSerializer<SessionRequest> serializer() {
        return SessionRequestSerializer.INSTANCE;
    }
}
