/*
 * Returns the DocumentDataSerializer singleton as the kotlinx serializer for DocumentData, with no
 * lazy step involved.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentDataCompanion {
    public DocumentDataCompanion() {
        super();
    }

    @NotNull
    public final KSerializer<DocumentData> serializer() {
        return DocumentDataSerializer.INSTANCE;
    }
}
