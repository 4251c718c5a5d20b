/*
 * Supplies the kotlinx serializer for NFCStageNavigationData, returning the shared
 * NFCStageNavigationDataSerializer INSTANCE.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentSerializerProvider {
    @NotNull
    public final KSerializer<NFCStageNavigationData> serializer() {
        return NFCStageNavigationDataSerializer.INSTANCE;
    }
}
