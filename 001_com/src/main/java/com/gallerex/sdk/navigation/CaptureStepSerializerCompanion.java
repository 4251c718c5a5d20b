/*
 * Supplies the KSerializer for ProofOfAddressStageNavigationData by delegating to that type's
 * Companion.serializer() on each call.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CaptureStepSerializerCompanion {
    @NotNull
    public final KSerializer<com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData> serializer() {
        return com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData.Companion.serializer();
    }
}
