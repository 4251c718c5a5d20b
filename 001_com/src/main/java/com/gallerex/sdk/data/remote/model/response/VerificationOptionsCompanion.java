/*
 * Returns the shared OptionsSerializer singleton as the kotlinx.serialization serializer for
 * VerificationOptions values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationOptionsCompanion {
    @NotNull
    public final KSerializer<VerificationOptions> serializer() {
        return OptionsSerializer.INSTANCE;
    }
}
