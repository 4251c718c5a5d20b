/*
 * Hands back IdentityNavDataSerializer.INSTANCE as the kotlinx KSerializer for IdentityNavData,
 * with no state of its own.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompanionSerializer3 {
    @NotNull
    public final KSerializer<IdentityNavData> serializer() {
        return IdentityNavDataSerializer.INSTANCE;
    }
}
