/*
 * Supplies the KSerializer for EidMetaConfigRequestModel by delegating to that class's own
 * Companion.serializer().
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EidMetaConfigRequestModelCompanion {
    @NotNull
    public final KSerializer<EidMetaConfigRequestModel> serializer() {
        return EidMetaConfigRequestModel.Companion.serializer();
    }
}
