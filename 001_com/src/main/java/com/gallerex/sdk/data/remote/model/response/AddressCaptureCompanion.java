/*
 * Returns the single shared AddressCaptureSerializer instance that kotlinx.serialization uses to
 * encode and decode AddressCapture values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressCaptureCompanion {
    @NotNull
    public final KSerializer<AddressCapture> serializer() {
        return AddressCaptureSerializer.INSTANCE;
    }
}
