/*
 * Returns the ImageQualityCheckerZoomScreenNavigationData serializer as the INSTANCE singleton of
 * a dedicated serializer class, rather than through a companion call.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FlowSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData> serializer() {
        return com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationDataSerializer.INSTANCE;
    }
}
