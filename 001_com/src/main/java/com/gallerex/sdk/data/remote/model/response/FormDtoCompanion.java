/*
 * Returns the kotlinx.serialization serializer for FormDto, obtained from
 * FormDto.Companion.serializer() on each call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormDtoCompanion {
    @NotNull
    public final KSerializer<FormDto> serializer() {
        return FormDto.Companion.serializer();
    }
}
