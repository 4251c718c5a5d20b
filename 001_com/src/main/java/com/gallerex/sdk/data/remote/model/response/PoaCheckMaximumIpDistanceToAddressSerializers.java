/*
 * Returns the KSerializer for PoaCheckMaximumIpDistanceToAddress, which is the shared
 * PoaCheckMaximumIpDistanceToAddressSerializer singleton, the same object on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PoaCheckMaximumIpDistanceToAddressSerializers {
    @NotNull
    public final KSerializer<PoaCheckMaximumIpDistanceToAddress> serializer() {
        return PoaCheckMaximumIpDistanceToAddressSerializer.INSTANCE;
    }
}
