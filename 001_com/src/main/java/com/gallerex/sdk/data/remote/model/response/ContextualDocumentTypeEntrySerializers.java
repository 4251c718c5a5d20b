/*
 * Returns the KSerializer for ContextualDocumentTypeEntry by delegating to
 * ContextualDocumentTypeEntry.Companion.serializer(); this class stores no serializer of its own.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContextualDocumentTypeEntrySerializers {
    @NotNull
    public final KSerializer<ContextualDocumentTypeEntry> serializer() {
        return ContextualDocumentTypeEntry.Companion.serializer();
    }
}
