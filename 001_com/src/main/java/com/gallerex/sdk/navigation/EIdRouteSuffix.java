/*
 * Holds the single SdkNavArg used by EIdRoute and its subclasses; the getter returns that same
 * final instance on every call.
 */
package com.gallerex.sdk.navigation;

public abstract class EIdRouteSuffix {
    public static final com.gallerex.sdk.navigation.SdkNavArg suffixProvider = new com.gallerex.sdk.navigation.SdkNavArg();

    public static final com.gallerex.sdk.navigation.SdkNavArg getSuffixProvider() {
        return suffixProvider;
    }
}
