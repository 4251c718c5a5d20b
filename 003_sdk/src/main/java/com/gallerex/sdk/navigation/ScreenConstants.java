/*
 * Three SdkNavArg holders created when the class loads; each is its own instance, separate from
 * the holders in the provider classes.
 */
package com.gallerex.sdk.navigation;

import org.jetbrains.annotations.NotNull;

public abstract class ScreenConstants {

    @NotNull
    public static final SdkNavArg firstHolder = new SdkNavArg();

    @NotNull
    public static final SdkNavArg secondHolder = new SdkNavArg();

    @NotNull
    public static final SdkNavArg thirdHolder = new SdkNavArg();
}
