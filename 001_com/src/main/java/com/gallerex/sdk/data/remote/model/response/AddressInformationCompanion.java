/*
 * Exposes the KSerializer for AddressInformation by forwarding to
 * AddressInformation.Companion.serializer(), adding no logic of its own.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressInformationCompanion {
    @NotNull
    public final KSerializer<AddressInformation> serializer() {
        return AddressInformation.Companion.serializer();
    }
}
