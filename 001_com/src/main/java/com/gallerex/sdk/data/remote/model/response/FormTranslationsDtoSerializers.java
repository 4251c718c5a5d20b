/*
 * Returns the KSerializer for FormTranslationsDto by delegating to
 * FormTranslationsDto.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormTranslationsDtoSerializers {
    @NotNull
    public final KSerializer<FormTranslationsDto> serializer() {
        return FormTranslationsDto.Companion.serializer();
    }
}
