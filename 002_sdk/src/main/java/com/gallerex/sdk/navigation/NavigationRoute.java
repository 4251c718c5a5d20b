/*
 * Base for screen and dialog destinations that pairs a route string with its list of named
 * navigation arguments, both fixed at construction.
 */
package com.gallerex.sdk.navigation;

import java.util.List;

public abstract class NavigationRoute {
    public final String route;
    public final List<androidx.navigation.NamedNavArgument> arguments;

    public NavigationRoute(String route, List<androidx.navigation.NamedNavArgument> arguments) {
        super();
        this.route = route;
        this.arguments = arguments;
    }

    public final String getRoute() {
        return this.route;
    }
}
