/*
 * Holds one SdkNavArg, created when the class loads, reachable both as a field and through a
 * getter.
 */
package com.gallerex.sdk.navigation;

import org.jetbrains.annotations.NotNull;

public abstract class OtpArgsProvider {

    @NotNull
    public static final SdkNavArg holder = new SdkNavArg();

    @NotNull
    public static final SdkNavArg getHolder() {
        return holder;
    }
}
