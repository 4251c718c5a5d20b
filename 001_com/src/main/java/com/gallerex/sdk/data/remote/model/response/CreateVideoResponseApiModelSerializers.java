/*
 * Returns the KSerializer for CreateVideoResponseApiModel by delegating to
 * CreateVideoResponseApiModel.Companion.serializer(); this class keeps no serializer state.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateVideoResponseApiModelSerializers {
    @NotNull
    public final KSerializer<CreateVideoResponseApiModel> serializer() {
        return CreateVideoResponseApiModel.Companion.serializer();
    }
}
