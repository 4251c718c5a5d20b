/*
 * Closes the current replace group, opens a new one keyed by i, and returns the remembered value
 * found at that position.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;

public abstract class RememberedValueGetter {
    public static Object rememberValue(Composer composer, int i) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(i);
        Object rememberedValue = composer.rememberedValue();
        return rememberedValue;
    }
}
