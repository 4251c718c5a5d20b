/*
 * Supplies the kotlinx serializer for ImageQualityPreviewType from that type's lazily cached
 * serializer, cast to KSerializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormStateSerializerProvider {
    @NotNull
    public final KSerializer<ImageQualityPreviewType> serializer() {
        return (KSerializer) ImageQualityPreviewType.cachedSerializer.getValue();
    }
}
