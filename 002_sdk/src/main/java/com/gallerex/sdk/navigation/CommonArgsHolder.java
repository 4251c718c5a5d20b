/*
 * Holds one SdkNavArg, created once at class load, that routes share through commonArgs.
 */
package com.gallerex.sdk.navigation;

public abstract class CommonArgsHolder {
    public static final SdkNavArg commonArgs;

    static {
        commonArgs = new SdkNavArg();
    }

    public static final SdkNavArg getCommonArgs() {
        return CommonArgsHolder.commonArgs;
    }
}
