/*
 * Returns the KSerializer for FormQuestionDto by delegating to
 * FormQuestionDto.Companion.serializer(); no serializer is held in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormQuestionDtoSerializers {
    @NotNull
    public final KSerializer<FormQuestionDto> serializer() {
        return FormQuestionDto.Companion.serializer();
    }
}
