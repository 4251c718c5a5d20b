/*
 * Stores value as the composer's remembered value, then schedules function2 to apply i to the node
 * currently being composed.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ComposerUpdater {
    public static void rememberAndApply(int value, Composer composer, int i, Function2 function2) {
        composer.updateRememberedValue(value);
        composer.apply(Integer.valueOf(i), function2);
    }
}
