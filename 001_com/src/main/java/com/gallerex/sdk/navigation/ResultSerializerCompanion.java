/*
 * Supplies the KSerializer for EIDStageNavigationData by delegating to that type's
 * Companion.serializer().
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResultSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.EIDStageNavigationData> serializer() {
        return com.gallerex.sdk.navigation.EIDStageNavigationData.Companion.serializer();
    }
}
