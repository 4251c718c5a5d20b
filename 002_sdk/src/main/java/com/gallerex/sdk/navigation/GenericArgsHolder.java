/*
 * Keeps one SdkNavArg, made at class load, that generic routes read through routeArgs.
 */
package com.gallerex.sdk.navigation;

public abstract class GenericArgsHolder {
    public static final SdkNavArg routeArgs;

    static {
        routeArgs = new SdkNavArg();
    }

    public static final SdkNavArg getRouteArgs() {
        return GenericArgsHolder.routeArgs;
    }
}
