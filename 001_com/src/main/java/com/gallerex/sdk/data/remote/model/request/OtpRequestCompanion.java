/*
 * Returns the kotlinx serializer for OtpRequest by forwarding each call to its companion.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OtpRequestCompanion {
    @NotNull
    public final KSerializer<OtpRequest> serializer() {
        return OtpRequest.Companion.serializer();
    }
}
