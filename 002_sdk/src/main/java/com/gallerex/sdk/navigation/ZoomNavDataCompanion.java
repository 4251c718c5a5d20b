/*
 * Returns the ZoomNavDataSerializer singleton as the serializer for
 * ImageQualityCheckerZoomNavigationData, without a lazy holder.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ZoomNavDataCompanion {
    public ZoomNavDataCompanion() {
        super();
    }

    @NotNull
    public final KSerializer<ImageQualityCheckerZoomNavigationData> serializer() {
        return ZoomNavDataSerializer.INSTANCE;
    }
}
