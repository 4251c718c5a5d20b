/*
 * Base for routes carrying just the shared routeArgs named argument in their argument list.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class GenericArgsRoute extends NavigationRoute {
    public GenericArgsRoute(String route) {
        super(route, CollectionsKt.listOf(GenericArgsHolder.routeArgs.namedNavArg));
    }
}
