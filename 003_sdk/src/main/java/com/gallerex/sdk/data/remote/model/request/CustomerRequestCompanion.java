/*
 * Supplies the KSerializer for CustomerRequest by returning the CustomerRequestSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomerRequestCompanion {
    @NotNull
    public final KSerializer<CustomerRequest> serializer() {
        return CustomerRequestSerializer.INSTANCE;
    }
}
