package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Stores i as the composer's remembered value, then applies function2 with i2 to the composer's
 * current node.
 */
public abstract class ComposeStateUpdater {
    public static void updateRemembered(int i, Composer composer, int i2, Function2 function2) {
        composer.updateRememberedValue(i);
        composer.apply(i2, function2);
    }
}
