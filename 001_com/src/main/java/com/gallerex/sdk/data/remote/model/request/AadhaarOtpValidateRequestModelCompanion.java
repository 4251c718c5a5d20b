/*
 * Gives callers the kotlinx serializer for AadhaarOtpValidateRequestModel, fetched on every call
 * from that model's own companion object.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AadhaarOtpValidateRequestModelCompanion {
    @NotNull
    public final KSerializer<AadhaarOtpValidateRequestModel> serializer() {
        return AadhaarOtpValidateRequestModel.Companion.serializer();
    }
}
