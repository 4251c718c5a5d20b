/*
 * Returns the kotlinx serializer for CreateSessionRequest by forwarding each call to that
 * request's companion object.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateSessionRequestCompanion {
    @NotNull
    public final KSerializer<CreateSessionRequest> serializer() {
        return CreateSessionRequest.Companion.serializer();
    }
}
