/*
 * Returns the SelfiePhotoStageNavigationData serializer as the INSTANCE singleton of its dedicated
 * serializer class.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReviewSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData> serializer() {
        return com.gallerex.sdk.navigation.SelfiePhotoStageNavigationDataSerializer.INSTANCE;
    }
}
