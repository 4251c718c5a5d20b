/*
 * Hands out the kotlinx.serialization KSerializer for AadhaarOTPResponseModel, returning the
 * single shared AadhaarOTPResponseModelSerializer instance on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AadhaarOTPResponseModelSerializers {
    @NotNull
    public final KSerializer<AadhaarOTPResponseModel> serializer() {
        return AadhaarOTPResponseModelSerializer.INSTANCE;
    }
}
