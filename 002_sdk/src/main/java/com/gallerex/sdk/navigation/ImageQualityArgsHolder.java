package com.gallerex.sdk.navigation;

public abstract class ImageQualityArgsHolder {
    public static final ArgsValue imageQualityArgs;

    static {
        // One shared ArgsValue, read by the zoom screen for both its pattern and its argument.
        imageQualityArgs = new ArgsValue();
    }

    public static final ArgsValue getImageQualityArgs() {
        return ImageQualityArgsHolder.imageQualityArgs;
    }
}
