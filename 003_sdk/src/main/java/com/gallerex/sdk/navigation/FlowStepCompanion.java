/*
 * Hands serialization of DocumentStageNavigationData to the serializer from that class's own
 * companion, unchanged.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FlowStepCompanion {
    @NotNull
    public final KSerializer<DocumentStageNavigationData> serializer() {
        return DocumentStageNavigationData.Companion.serializer();
    }
}
