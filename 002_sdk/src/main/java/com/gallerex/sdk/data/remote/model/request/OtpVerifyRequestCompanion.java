/*
 * Returns the generated kotlinx serializer singleton for OtpVerifyRequest, used to encode and
 * decode it.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OtpVerifyRequestCompanion {
    @NotNull
    public final KSerializer<OtpVerifyRequest> serializer() {
        return OtpVerifyRequest.$serializer.INSTANCE;
    }
}
