/*
 * Holds the one SdkNavArg that the image-quality zoom route reads for both its path suffix and its
 * argument.
 */
package com.gallerex.sdk.navigation;

public abstract class ImageQualityArgsHolder {
    public static final SdkNavArg imageQualityArgs;

    static {
        imageQualityArgs = new SdkNavArg();
    }

    public static final SdkNavArg getImageQualityArgs() {
        return ImageQualityArgsHolder.imageQualityArgs;
    }
}
