/*
 * Returns the KSerializer for DocumentTypeSettingsApiModel, which is the shared
 * CountrySettingsMapSerializer singleton, the same object on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentTypeSettingsApiModelSerializers {
    @NotNull
    public final KSerializer<DocumentTypeSettingsApiModel> serializer() {
        return CountrySettingsMapSerializer.INSTANCE;
    }
}
