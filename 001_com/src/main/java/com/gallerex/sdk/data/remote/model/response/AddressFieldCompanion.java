/*
 * Returns the shared AddressFieldSerializer singleton so kotlinx.serialization can read and write
 * AddressField values.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressFieldCompanion {
    @NotNull
    public final KSerializer<AddressField> serializer() {
        return AddressFieldSerializer.INSTANCE;
    }
}
