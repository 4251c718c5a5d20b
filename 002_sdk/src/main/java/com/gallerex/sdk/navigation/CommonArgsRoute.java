/*
 * Base for routes whose only navigation argument is the shared commonArgs named argument.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class CommonArgsRoute extends NavigationRoute {
    public CommonArgsRoute(String route) {
        super(route, CollectionsKt.listOf(CommonArgsHolder.commonArgs.namedNavArg));
    }
}
