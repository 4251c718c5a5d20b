/*
 * Supplies the KSerializer for PersistenceConstantsDto by forwarding each call to
 * PersistenceConstantsDto.Companion.serializer(), with no added logic.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PersistenceConstantsDtoCompanion {
    @NotNull
    public final KSerializer<PersistenceConstantsDto> serializer() {
        return PersistenceConstantsDto.Companion.serializer();
    }
}
