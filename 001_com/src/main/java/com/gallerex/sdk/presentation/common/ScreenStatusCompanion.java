/*
 * Returns the single ParsedErrorSerializer instance as the serializer for ParsedError, with no
 * lazy creation.
 */
package com.gallerex.sdk.presentation.common;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenStatusCompanion {
    @NotNull
    public final KSerializer<ParsedError> serializer() {
        return ParsedErrorSerializer.INSTANCE;
    }
}
