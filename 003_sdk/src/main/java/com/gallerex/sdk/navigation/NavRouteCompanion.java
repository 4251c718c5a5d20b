/*
 * Returns the SelfiePhotoStageNavigationDataSerializer singleton as the KSerializer for
 * SelfiePhotoStageNavigationData values.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NavRouteCompanion {
    @NotNull
    public final KSerializer<SelfiePhotoStageNavigationData> serializer() {
        return SelfiePhotoStageNavigationDataSerializer.INSTANCE;
    }
}
