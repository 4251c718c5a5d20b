/*
 * Supplies the singleton BrandingAssetSerializer as the kotlinx serializer for BrandingAsset.
 */
package com.gallerex.sdk.presentation.common;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ModelCompanion {
    @NotNull
    public final KSerializer<BrandingAsset> serializer() {
        return BrandingAssetSerializer.INSTANCE;
    }
}
