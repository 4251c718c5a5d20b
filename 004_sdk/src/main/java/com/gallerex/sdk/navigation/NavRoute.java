/*
 * Serializable base for navigation routes. Its serializer comes from a Lazy in PUBLICATION mode
 * with NavRouteSerializerFactory.INSTANCE as the initializer, so concurrent first reads may run it
 * more than once, but only the first result is kept. The int constructor ignores its argument.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
@Serializable
public abstract class NavRoute {
    @NotNull
    public static final NavRouteCompanion Companion = new NavRouteCompanion();
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, NavRouteSerializerFactory.INSTANCE);

    public NavRoute() {
    }

    public NavRoute(int seen) {
    }
}
