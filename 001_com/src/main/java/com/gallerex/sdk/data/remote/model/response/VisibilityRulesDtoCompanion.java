/*
 * Hands out the shared VisibilityRulesDtoSerializer.INSTANCE so kotlinx.serialization can encode
 * and decode VisibilityRulesDto values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VisibilityRulesDtoCompanion {
    @NotNull
    public final KSerializer<VisibilityRulesDto> serializer() {
        return VisibilityRulesDtoSerializer.INSTANCE;
    }
}
