/*
 * Supplies the shared NavStateSerializer instance as the KSerializer for NavState.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NavStateCompanion {
    @NotNull
    public final KSerializer<NavState> serializer() {
        return NavStateSerializer.instance;
    }
}
