package com.gallerex.sdk.navigation;

/**
 * Keeps one shared RouteArguments instance, reachable directly or through getInstance().
 */
public abstract class DialogHolder {
    public static final RouteArguments instance = new RouteArguments();

    public static final RouteArguments getInstance() {
        return instance;
    }
}
