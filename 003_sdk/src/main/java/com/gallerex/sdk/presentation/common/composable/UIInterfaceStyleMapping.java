/*
 * Maps each UIInterfaceStyle ordinal to a small case number, DARK 1, LIGHT 2 and INHERITED 3, for
 * switch statements; any ordinal left unmapped stays 0.
 */
package com.gallerex.sdk.presentation.common.composable;

import com.gallerex.sdk.presentation.theme.UIInterfaceStyle;

public abstract class UIInterfaceStyleMapping {
    public static final int[] $SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle;

    static {
        int[] mapping = new int[UIInterfaceStyle.values().length];
        // Each NoSuchFieldError catch lets the table still load if a constant is absent at
        // runtime, and that slot then stays 0.
        try {
            mapping[UIInterfaceStyle.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[UIInterfaceStyle.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[UIInterfaceStyle.INHERITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle = mapping;
    }
}
