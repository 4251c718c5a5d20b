/*
 * Returns the generated kotlinx serializer singleton for SignatureRequest, used to encode and
 * decode it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SignatureRequestCompanion {
    @NotNull
    public final KSerializer<SignatureRequest> serializer() {
        return SignatureRequest.$serializer.INSTANCE;
    }
}
