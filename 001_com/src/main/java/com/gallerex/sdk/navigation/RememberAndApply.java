/*
 * Stores the given hash as the composer's remembered value, then applies the setter to the current
 * node with the composite key hash, in that order.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class RememberAndApply {
    public static void rememberAndApply(int rememberedHash, Composer composer, int compositeKeyHash, Function2 setter) {
        composer.updateRememberedValue(rememberedHash);
        composer.apply(compositeKeyHash, setter);
    }
}
