/*
 * Gives callers the serializer for FormLocaleQuestionDto by delegating each call to
 * FormLocaleQuestionDto.Companion.serializer() unchanged.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormLocaleQuestionDtoCompanion {
    @NotNull
    public final KSerializer<FormLocaleQuestionDto> serializer() {
        return FormLocaleQuestionDto.Companion.serializer();
    }
}
