/*
 * Returns the shared ProofRouteSerializer instance as the KSerializer for
 * ProofOfAddressNavigationData.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProofRouteCompanion {
    @NotNull
    public final KSerializer<ProofOfAddressNavigationData> serializer() {
        return ProofRouteSerializer.instance;
    }
}
