/*
 * Returns ProcessNavDataSerializer.INSTANCE as the kotlinx KSerializer for ProcessNavData; nothing
 * is built or cached here.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompanionSerializer2 {
    @NotNull
    public final KSerializer<ProcessNavData> serializer() {
        return ProcessNavDataSerializer.INSTANCE;
    }
}
