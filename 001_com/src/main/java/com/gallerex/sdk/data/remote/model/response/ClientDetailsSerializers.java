/*
 * Returns the KSerializer for ClientDetails, which is the shared ClientDetailsSerializer singleton
 * each time.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ClientDetailsSerializers {
    @NotNull
    public final KSerializer<ClientDetails> serializer() {
        return ClientDetailsSerializer.INSTANCE;
    }
}
