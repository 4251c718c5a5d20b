/*
 * Supplies the KSerializer typed for DocumentReference by returning the ResourceIdSerializer
 * singleton instance.
 */
package com.gallerex.sdk.data.remote.model.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentReferenceCompanion {
    @NotNull
    public final KSerializer<DocumentReference> serializer() {
        return ResourceIdSerializer.INSTANCE;
    }
}
