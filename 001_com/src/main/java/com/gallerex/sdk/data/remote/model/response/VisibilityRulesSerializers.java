/*
 * An instance of this class is stored as VisibilityRules.Companion, which gives the data class its
 * serializer() entry point.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VisibilityRulesSerializers {
    @NotNull
    public final KSerializer<VisibilityRules> serializer() {
        return VisibilityRules.Companion.serializer();
    }
}
