/*
 * Creates three separate SdkNavArg instances at class load and exposes them only as static fields,
 * with no getters.
 */
package com.gallerex.sdk.navigation;

public abstract class NavigationArgsHolder {
    public static final SdkNavArg firstArgs;
    public static final SdkNavArg secondArgs;
    public static final SdkNavArg thirdArgs;

    static {
        firstArgs = new SdkNavArg();
        secondArgs = new SdkNavArg();
        thirdArgs = new SdkNavArg();
    }
}
