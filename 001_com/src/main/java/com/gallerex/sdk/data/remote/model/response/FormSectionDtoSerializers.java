/*
 * Returns the KSerializer for FormSectionDto by delegating to
 * FormSectionDto.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormSectionDtoSerializers {
    @NotNull
    public final KSerializer<FormSectionDto> serializer() {
        return FormSectionDto.Companion.serializer();
    }
}
