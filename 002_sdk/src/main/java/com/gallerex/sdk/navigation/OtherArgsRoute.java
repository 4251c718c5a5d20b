/*
 * Base for routes whose only navigation argument is otherArgs' named argument.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class OtherArgsRoute extends NavigationRoute {
    public OtherArgsRoute(String route) {
        super(route, CollectionsKt.listOf(OtherArgsHolder.otherArgs.namedNavArg));
    }
}
