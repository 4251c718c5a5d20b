/*
 * Returns the KSerializer for MbcInformation by delegating to
 * MbcInformation.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MbcInformationSerializers {
    @NotNull
    public final KSerializer<MbcInformation> serializer() {
        return MbcInformation.Companion.serializer();
    }
}
