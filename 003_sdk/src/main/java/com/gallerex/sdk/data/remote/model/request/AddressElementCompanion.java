/*
 * Supplies the KSerializer for AddressElement by returning the AddressElementSerializers singleton
 * instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressElementCompanion {
    @NotNull
    public final KSerializer<AddressElement> serializer() {
        return AddressElementSerializers.INSTANCE;
    }
}
