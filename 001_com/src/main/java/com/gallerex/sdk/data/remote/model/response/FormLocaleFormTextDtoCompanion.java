/*
 * Exposes the KSerializer for FormLocaleFormTextDto by forwarding to
 * FormLocaleFormTextDto.Companion.serializer(), adding nothing of its own.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormLocaleFormTextDtoCompanion {
    @NotNull
    public final KSerializer<FormLocaleFormTextDto> serializer() {
        return FormLocaleFormTextDto.Companion.serializer();
    }
}
