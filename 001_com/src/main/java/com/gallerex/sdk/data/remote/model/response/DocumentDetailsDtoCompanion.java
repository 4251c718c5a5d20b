/*
 * Supplies the KSerializer for DocumentDetailsDto by delegating each call to
 * DocumentDetailsDto.Companion.serializer(), with no extra logic.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentDetailsDtoCompanion {
    @NotNull
    public final KSerializer<DocumentDetailsDto> serializer() {
        return DocumentDetailsDto.Companion.serializer();
    }
}
