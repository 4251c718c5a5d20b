/*
 * Singleton NamedScreen named "router_loading" with an empty argument list, so it takes no
 * navigation arguments.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class RouterLoadingRoute extends NamedScreen {
    public static final RouterLoadingRoute INSTANCE = new RouterLoadingRoute();

    public RouterLoadingRoute() {
        super("router_loading", CollectionsKt.emptyList());
    }
}
