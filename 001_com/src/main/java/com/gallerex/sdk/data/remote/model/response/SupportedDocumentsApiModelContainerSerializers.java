/*
 * Returns the KSerializer for SupportedDocumentsApiModelContainer by delegating to
 * SupportedDocumentsApiModelContainer.Companion.serializer(); this class itself stores no
 * serializer.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SupportedDocumentsApiModelContainerSerializers {
    @NotNull
    public final KSerializer<SupportedDocumentsApiModelContainer> serializer() {
        return SupportedDocumentsApiModelContainer.Companion.serializer();
    }
}
