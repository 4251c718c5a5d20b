/*
 * Returns the KSerializer for FormOptionDto, the shared FormOptionDtoSerializer singleton on every
 * call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormOptionDtoSerializers {
    @NotNull
    public final KSerializer<FormOptionDto> serializer() {
        return FormOptionDtoSerializer.INSTANCE;
    }
}
