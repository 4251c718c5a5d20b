/*
 * Returns NavRoute's KSerializer by reading the lazy cachedSerializer, which is built on first
 * access, then cast unchecked.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NavRouteCompanion {
    @NotNull
    public final KSerializer<NavRoute> serializer() {
        return (KSerializer) NavRoute.cachedSerializer.getValue();
    }
}
