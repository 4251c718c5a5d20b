/*
 * Holds one SdkNavArg, created when the class initializes and returned unchanged by every call to
 * getSuffixProvider.
 */
package com.gallerex.sdk.navigation;

public abstract class GeneralRouteSuffix {
    public static final com.gallerex.sdk.navigation.SdkNavArg suffixProvider = new com.gallerex.sdk.navigation.SdkNavArg();

    public static final com.gallerex.sdk.navigation.SdkNavArg getSuffixProvider() {
        return suffixProvider;
    }
}
