/*
 * Hands out the shared PersistenceConstantsSerializer.INSTANCE as the kotlinx.serialization
 * serializer for PersistenceConstants values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PersistenceConstantsCompanion {
    @NotNull
    public final KSerializer<PersistenceConstants> serializer() {
        return PersistenceConstantsSerializer.INSTANCE;
    }
}
