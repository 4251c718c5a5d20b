/*
 * Hands out the KSerializer for AadhaarOTPVerifyResponseModel by returning the shared
 * AadhaarOTPVerifyResponseModelSerializer singleton; no serializer is built per call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AadhaarOTPVerifyResponseModelSerializers {
    @NotNull
    public final KSerializer<AadhaarOTPVerifyResponseModel> serializer() {
        return AadhaarOTPVerifyResponseModelSerializer.INSTANCE;
    }
}
