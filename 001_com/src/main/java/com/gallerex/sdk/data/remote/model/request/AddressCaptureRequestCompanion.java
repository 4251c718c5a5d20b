/*
 * Returns the kotlinx serializer for AddressCaptureRequest by forwarding to the companion declared
 * on that request class.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressCaptureRequestCompanion {
    @NotNull
    public final KSerializer<AddressCaptureRequest> serializer() {
        return AddressCaptureRequest.Companion.serializer();
    }
}
