/*
 * Returns the kotlinx serializer for CustomerInfoRequest by forwarding each call to that request's
 * companion object.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomerInfoRequestCompanion {
    @NotNull
    public final KSerializer<CustomerInfoRequest> serializer() {
        return CustomerInfoRequest.Companion.serializer();
    }
}
