/*
 * Hands back SelfieVideoStageNavigationDataSerializer.INSTANCE as the kotlinx KSerializer for
 * SelfieVideoStageNavigationData, keeping no state of its own.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompanionSerializer5 {
    @NotNull
    public final KSerializer<SelfieVideoStageNavigationData> serializer() {
        return SelfieVideoStageNavigationDataSerializer.INSTANCE;
    }
}
