/*
 * Exposes the kotlinx serializer for AadhaarOtpRequestModel by delegating each call to that
 * model's own companion.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AadhaarOtpRequestModelCompanion {
    @NotNull
    public final KSerializer<AadhaarOtpRequestModel> serializer() {
        return AadhaarOtpRequestModel.Companion.serializer();
    }
}
