/*
 * Returns the generated kotlinx serializer singleton for ContextualRequest, used to encode and
 * decode it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContextualRequestCompanion {
    @NotNull
    public final KSerializer<ContextualRequest> serializer() {
        return ContextualRequest.$serializer.INSTANCE;
    }
}
