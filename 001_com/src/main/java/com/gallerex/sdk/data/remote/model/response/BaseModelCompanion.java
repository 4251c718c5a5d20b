/*
 * Returns the KSerializer for the abstract BaseModel from BaseModel.serializerDelegate, a lazy
 * value that SectionSerializerFactory builds on first access and that is then reused; the raw cast
 * is unchecked.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BaseModelCompanion {
    @NotNull
    public final KSerializer<BaseModel> serializer() {
        return (KSerializer) BaseModel.serializerDelegate.getValue();
    }
}
