/*
 * Returns the generated kotlinx serializer singleton used to encode and decode ClientConfig.
 */
package com.gallerex.sdk.data.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ClientConfigCompanion {
    @NotNull
    public final KSerializer<ClientConfig> serializer() {
        return ClientConfig.$serializer.INSTANCE;
    }
}
