/*
 * Returns the KSerializer for PersistenceRuleDto by delegating to
 * PersistenceRuleDto.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PersistenceRuleDtoSerializers {
    @NotNull
    public final KSerializer<PersistenceRuleDto> serializer() {
        return PersistenceRuleDto.Companion.serializer();
    }
}
