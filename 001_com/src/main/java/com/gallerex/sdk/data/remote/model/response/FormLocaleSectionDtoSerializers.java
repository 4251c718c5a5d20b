/*
 * Returns the KSerializer for FormLocaleSectionDto by delegating to
 * FormLocaleSectionDto.Companion.serializer(); this class stores no serializer.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormLocaleSectionDtoSerializers {
    @NotNull
    public final KSerializer<FormLocaleSectionDto> serializer() {
        return FormLocaleSectionDto.Companion.serializer();
    }
}
