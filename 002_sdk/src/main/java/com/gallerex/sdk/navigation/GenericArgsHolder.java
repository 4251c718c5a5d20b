package com.gallerex.sdk.navigation;

public abstract class GenericArgsHolder {
    public static final ArgsValue routeArgs;

    static {
        // One shared ArgsValue used by every GenericArgsRoute subclass.
        routeArgs = new ArgsValue();
    }

    public static final ArgsValue getRouteArgs() {
        return GenericArgsHolder.routeArgs;
    }
}
