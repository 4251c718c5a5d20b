/*
 * Supplies the kotlinx serializer for ImageQualityCheckerZoomScreenNavigationData by returning the
 * shared ZoomScreenNavigationDataSerializer INSTANCE.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageQualityCheckerZoomScreenNavigationDataSerializer {
    @NotNull
    public final KSerializer<ImageQualityCheckerZoomScreenNavigationData> serializer() {
        return ZoomScreenNavigationDataSerializer.INSTANCE;
    }
}
