/*
 * Keeps one shared RouteArguments instance, reachable directly or through getInstance().
 */
package com.gallerex.sdk.navigation;

public abstract class SmartFormHolder {
    public static final RouteArguments instance = new RouteArguments();

    public static final RouteArguments getInstance() {
        return instance;
    }
}
