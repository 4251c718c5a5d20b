/*
 * Returns the KSerializer that EIDStageNavigationData's own companion supplies, without wrapping
 * it.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StepStateCompanion {
    @NotNull
    public final KSerializer<EIDStageNavigationData> serializer() {
        return EIDStageNavigationData.Companion.serializer();
    }
}
