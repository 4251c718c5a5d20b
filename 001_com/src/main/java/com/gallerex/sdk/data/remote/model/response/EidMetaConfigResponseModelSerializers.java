/*
 * Returns the KSerializer for EidMetaConfigResponseModel by delegating to
 * EidMetaConfigResponseModel.Companion.serializer(); this class keeps no serializer.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EidMetaConfigResponseModelSerializers {
    @NotNull
    public final KSerializer<EidMetaConfigResponseModel> serializer() {
        return EidMetaConfigResponseModel.Companion.serializer();
    }
}
