/*
 * Singleton ScopedRoute whose path has no name in front of the common suffix's path.
 */
package com.gallerex.sdk.navigation;

public final class RootRoute extends ScopedRoute {
    public static final RootRoute INSTANCE = new RootRoute();

    public RootRoute() {
        super("" + CommonRouteSuffixes.getSuffix().getPath());
    }
}
