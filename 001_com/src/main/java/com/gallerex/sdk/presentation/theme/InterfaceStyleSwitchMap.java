/*
 * Builds a table from UIInterfaceStyle ordinal to case number once, at class initialization: DARK
 * maps to 1, LIGHT to 2, INHERITED to 3, and any other style to 0. Each store catches
 * NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing initialization.
 */
package com.gallerex.sdk.presentation.theme;

public abstract class InterfaceStyleSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle;

    static {
        int[] styleMap = new int[UIInterfaceStyle.values().length];
        try {
            styleMap[UIInterfaceStyle.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            styleMap[UIInterfaceStyle.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            styleMap[UIInterfaceStyle.INHERITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle = styleMap;
    }
}
