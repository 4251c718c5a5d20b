/*
 * Returns the KSerializer for SectionItem by delegating to SectionItem.Companion.serializer();
 * nothing is cached in this class.
 */
package com.gallerex.sdk.data.remote.model.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SectionItemSerializers {
    @NotNull
    public final KSerializer<SectionItem> serializer() {
        return SectionItem.Companion.serializer();
    }
}
