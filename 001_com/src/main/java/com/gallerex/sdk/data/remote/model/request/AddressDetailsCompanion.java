/*
 * Hands out the shared AddressDetailsSerializer singleton as the kotlinx serializer for
 * AddressDetails values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressDetailsCompanion {
    @NotNull
    public final KSerializer<AddressDetails> serializer() {
        return AddressDetailsSerializer.INSTANCE;
    }
}
