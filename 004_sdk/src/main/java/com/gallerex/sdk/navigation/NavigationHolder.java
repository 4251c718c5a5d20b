/*
 * Holds a shared RouteArguments instance and a shared RouteSuffixProvider; getInstance() exposes
 * only the RouteArguments.
 */
package com.gallerex.sdk.navigation;

public abstract class NavigationHolder {
    public static final RouteArguments instance = new RouteArguments();
    public static final RouteSuffixProvider navigationState = new RouteSuffixProvider();

    public static final RouteArguments getInstance() {
        return instance;
    }
}
