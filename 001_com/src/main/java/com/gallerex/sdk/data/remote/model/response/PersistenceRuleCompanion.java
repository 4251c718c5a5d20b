/*
 * Returns the shared PersistenceRuleSerializer singleton that kotlinx.serialization uses to read
 * and write PersistenceRule values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PersistenceRuleCompanion {
    @NotNull
    public final KSerializer<PersistenceRule> serializer() {
        return PersistenceRuleSerializer.INSTANCE;
    }
}
