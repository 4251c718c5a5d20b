/*
 * Supplies the KSerializer for FaceAngleApiModel by returning the FaceAngleApiModelSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FaceAngleApiModelCompanion {
    @NotNull
    public final KSerializer<FaceAngleApiModel> serializer() {
        return FaceAngleApiModelSerializer.INSTANCE;
    }
}
