package com.gallerex.sdk.navigation;

/**
 * This holder is separate from the step, selfie and OTP holders, so each flow has its own suffix
 * state.
 */
public abstract class NavigationHolder {
    public static final RouteSuffixProvider navigationState = new RouteSuffixProvider();
}
