/*
 * Returns the KSerializer for RawSection, the shared RawSectionSerializer singleton on every call.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RawSectionSerializers {
    @NotNull
    public final KSerializer<RawSection> serializer() {
        return RawSectionSerializer.INSTANCE;
    }
}
