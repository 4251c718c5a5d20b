/*
 * Base type for all routes here: it stores a final route string and a final argument list; only
 * the route has a getter, while arguments is read as a public field.
 */
package com.gallerex.sdk.navigation;

import java.util.List;

public abstract class NavigationRoute {
    public final java.lang.String route;
    public final List arguments;

    public NavigationRoute(java.lang.String route, List arguments) {
        this.route = route;
        this.arguments = arguments;
    }

    public final java.lang.String getRoute() {
        return this.route;
    }
}
