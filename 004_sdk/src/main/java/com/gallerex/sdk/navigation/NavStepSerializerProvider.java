/*
 * Supplies the kotlinx serializer for DocumentStageNavigationData, delegating to that type's
 * companion serializer() method.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NavStepSerializerProvider {
    @NotNull
    public final KSerializer<DocumentStageNavigationData> serializer() {
        return DocumentStageNavigationData.Companion.serializer();
    }
}
