/*
 * Supplies the kotlinx serializer for ProofOfAddressStageNavigationData by delegating to that
 * type's companion serializer() method, so both callers share the same serializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentPartSerializerProvider {
    @NotNull
    public final KSerializer<ProofOfAddressStageNavigationData> serializer() {
        return ProofOfAddressStageNavigationData.Companion.serializer();
    }
}
