/*
 * Holds the one SdkNavArg whose path ends the selfie photo routes.
 */
package com.gallerex.sdk.navigation;

public abstract class SelfieRouteSuffixes {
    public static final SdkNavArg suffix = new SdkNavArg();

    public static final SdkNavArg getSuffix() {
        return suffix;
    }
}
