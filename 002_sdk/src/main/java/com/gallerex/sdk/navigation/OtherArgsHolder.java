/*
 * Holds one SdkNavArg, made at class load, exposed through getOtherArgs.
 */
package com.gallerex.sdk.navigation;

public abstract class OtherArgsHolder {
    public static final SdkNavArg otherArgs;

    static {
        otherArgs = new SdkNavArg();
    }

    public static final SdkNavArg getOtherArgs() {
        return OtherArgsHolder.otherArgs;
    }
}
