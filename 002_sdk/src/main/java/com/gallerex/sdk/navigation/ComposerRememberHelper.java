/*
 * Stores an int as the composer's remembered value, then applies the given block with applyValue.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ComposerRememberHelper {
   public static void rememberAndApply(int value, Composer composer, int applyValue, Function2 block) {
      composer.updateRememberedValue(value);
      composer.apply(applyValue, block);
   }
}
