/*
 * Base route holding a name string and an argument list, both stored exactly as passed at
 * construction.
 */
package com.gallerex.sdk.navigation;

import java.util.List;

public abstract class Route {
    public final String route;
    public final List arguments;

    public Route(String route, List list) {
        this.route = route;
        this.arguments = list;
    }

    public final String getRoute() {
        return this.route;
    }
}
