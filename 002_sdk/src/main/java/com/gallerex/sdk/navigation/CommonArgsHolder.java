package com.gallerex.sdk.navigation;

public abstract class CommonArgsHolder {
    public static final ArgsValue commonArgs;

    static {
        // A single ArgsValue created once per class load and shared by every route that reads it.
        commonArgs = new ArgsValue();
    }

    public static final ArgsValue getCommonArgs() {
        return CommonArgsHolder.commonArgs;
    }
}
