/*
 * Forwards to FormLocaleDto.Companion.serializer() so callers can encode and decode FormLocaleDto
 * with kotlinx.serialization.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormLocaleDtoCompanion {
    @NotNull
    public final KSerializer<FormLocaleDto> serializer() {
        return FormLocaleDto.Companion.serializer();
    }
}
