/*
 * Maps each UIInterfaceStyle ordinal to a case number for switch statements over that enum: DARK
 * is 1, LIGHT is 2 and INHERITED is 3. Slots for any other constant stay 0.
 */
package com.gallerex.sdk.presentation.common.composable;

import com.gallerex.sdk.presentation.theme.UIInterfaceStyle;

public abstract class UiStyleSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle;

    static {
        int[] mapping = new int[UIInterfaceStyle.values().length];
        // Each try ignores NoSuchFieldError, so a constant missing at run time only leaves its
        // slot at 0 instead of failing class initialisation.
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
