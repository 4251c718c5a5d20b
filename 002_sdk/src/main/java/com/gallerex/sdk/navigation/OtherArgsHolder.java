package com.gallerex.sdk.navigation;

public abstract class OtherArgsHolder {
    public static final ArgsValue otherArgs;

    static {
        // One shared ArgsValue used by every OtherArgsRoute subclass.
        otherArgs = new ArgsValue();
    }

    public static final ArgsValue getOtherArgs() {
        return OtherArgsHolder.otherArgs;
    }
}
