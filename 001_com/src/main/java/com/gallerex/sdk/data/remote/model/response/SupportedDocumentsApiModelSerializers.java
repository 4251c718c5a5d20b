/*
 * Returns the KSerializer for SupportedDocumentsApiModel by delegating to
 * SupportedDocumentsApiModel.Companion.serializer(); this class stores no serializer.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SupportedDocumentsApiModelSerializers {
    @NotNull
    public final KSerializer<SupportedDocumentsApiModel> serializer() {
        return SupportedDocumentsApiModel.Companion.serializer();
    }
}
