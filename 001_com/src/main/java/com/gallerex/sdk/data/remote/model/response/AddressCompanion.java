/*
 * Supplies the kotlinx.serialization serializer for Address by delegating each call to Address's
 * own Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressCompanion {
    @NotNull
    public final KSerializer<Address> serializer() {
        return Address.Companion.serializer();
    }
}
