/*
 * Holds the single SdkNavArg whose path the smart-form routes append; the getter returns that same
 * final instance every time.
 */
package com.gallerex.sdk.navigation;

public abstract class SmartFormRouteSuffix {
    public static final com.gallerex.sdk.navigation.SdkNavArg suffixProvider = new com.gallerex.sdk.navigation.SdkNavArg();

    public static final com.gallerex.sdk.navigation.SdkNavArg getSuffixProvider() {
        return suffixProvider;
    }
}
