/*
 * Keeps one RouteSuffixProvider for OTP routes, created at class initialization and returned
 * unchanged by the getter.
 */
package com.gallerex.sdk.navigation;

public abstract class OtpStepNavigationHolder {
    public static final RouteSuffixProvider navigationState = new RouteSuffixProvider();

    public static final RouteSuffixProvider getNavigationState() {
        return navigationState;
    }
}
