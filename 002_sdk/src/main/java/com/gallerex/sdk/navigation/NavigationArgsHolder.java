package com.gallerex.sdk.navigation;

public abstract class NavigationArgsHolder {
    public static final ArgsValue firstArgs;
    public static final ArgsValue secondArgs;
    public static final ArgsValue thirdArgs;

    static {
        // Three separate instances, so each one keeps its own argument setup.
        firstArgs = new ArgsValue();
        secondArgs = new ArgsValue();
        thirdArgs = new ArgsValue();
    }
}
