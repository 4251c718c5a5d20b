/*
 * Returns the KSerializer for LanguageContent by delegating to
 * LanguageContent.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LanguageContentSerializers {
    @NotNull
    public final KSerializer<LanguageContent> serializer() {
        return LanguageContent.Companion.serializer();
    }
}
