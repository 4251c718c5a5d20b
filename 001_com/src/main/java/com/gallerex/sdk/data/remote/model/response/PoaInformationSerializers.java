/*
 * Returns the KSerializer for PoaInformation by delegating to
 * PoaInformation.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PoaInformationSerializers {
    @NotNull
    public final KSerializer<PoaInformation> serializer() {
        return PoaInformation.Companion.serializer();
    }
}
