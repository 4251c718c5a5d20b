/*
 * Holds the RouteSuffixProvider whose suffix and argument the step routes read, created once at
 * class initialization.
 */
package com.gallerex.sdk.navigation;

public abstract class StepNavigationHolder {
    public static final RouteSuffixProvider navigationState = new RouteSuffixProvider();

    public static final RouteSuffixProvider getNavigationState() {
        return navigationState;
    }
}
