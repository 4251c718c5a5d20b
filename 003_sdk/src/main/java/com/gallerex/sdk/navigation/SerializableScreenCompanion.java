/*
 * Supplies the ImageQualityCheckerZoomScreenNavigationData serializer by returning the serializer
 * singleton, ImageQualityCheckerZoomScreenNavigationDataSerializer.INSTANCE.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializableScreenCompanion {
    @NotNull
    public final KSerializer<ImageQualityCheckerZoomScreenNavigationData> serializer() {
        return ImageQualityCheckerZoomScreenNavigationDataSerializer.INSTANCE;
    }
}
