/*
 * Returns the kotlinx serializer for AddressUploadRequest by forwarding each call to that
 * request's own companion.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressUploadRequestCompanion {
    @NotNull
    public final KSerializer<AddressUploadRequest> serializer() {
        return AddressUploadRequest.Companion.serializer();
    }
}
