/*
 * Returns a KSerializer typed for Section.FieldSection, which is the shared SectionSerializer
 * singleton on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FieldSectionSerializers {
    @NotNull
    public final KSerializer<Section.FieldSection> serializer() {
        return SectionSerializer.INSTANCE;
    }
}
