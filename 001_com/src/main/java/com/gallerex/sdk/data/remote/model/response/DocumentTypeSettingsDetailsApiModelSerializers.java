/*
 * Returns the KSerializer for DocumentTypeSettingsDetailsApiModel by delegating to
 * DocumentTypeSettingsDetailsApiModel.Companion.serializer(); this class holds no serializer
 * itself.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentTypeSettingsDetailsApiModelSerializers {
    @NotNull
    public final KSerializer<DocumentTypeSettingsDetailsApiModel> serializer() {
        return DocumentTypeSettingsDetailsApiModel.Companion.serializer();
    }
}
