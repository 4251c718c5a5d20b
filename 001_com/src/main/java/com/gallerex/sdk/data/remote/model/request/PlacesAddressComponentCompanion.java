/*
 * Hands out the shared PlacesAddressComponentSerializer singleton as the kotlinx serializer for
 * PlacesAddressComponent values.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PlacesAddressComponentCompanion {
    @NotNull
    public final KSerializer<PlacesAddressComponent> serializer() {
        return PlacesAddressComponentSerializer.INSTANCE;
    }
}
