/*
 * Holds the one RouteSuffixProvider the selfie routes read, created at class initialization and
 * returned by the getter.
 */
package com.gallerex.sdk.navigation;

public abstract class SelfieStepNavigationHolder {
    public static final RouteSuffixProvider navigationState = new RouteSuffixProvider();

    public static final RouteSuffixProvider getNavigationState() {
        return navigationState;
    }
}
