/*
 * Passes the route name to Route along with a one-item list holding StepNavigationHolder's
 * provider argument.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public abstract class StepRoute extends Route {
    public StepRoute(String route) {
        super(route, CollectionsKt.listOf(StepNavigationHolder.navigationState.argument));
    }
}
