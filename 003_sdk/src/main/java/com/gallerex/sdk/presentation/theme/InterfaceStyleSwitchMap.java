/*
 * Maps each UIInterfaceStyle ordinal to a branch number: DARK is 1, LIGHT is 2, INHERITED is 3,
 * and any other constant stays 0. Each store has its own try, so a missing constant only leaves
 * its own slot at zero.
 */
package com.gallerex.sdk.presentation.theme;

public abstract class InterfaceStyleSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle;

    static {
        int[] map = new int[UIInterfaceStyle.values().length];
        try {
            map[UIInterfaceStyle.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UIInterfaceStyle.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UIInterfaceStyle.INHERITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle = map;
    }
}
