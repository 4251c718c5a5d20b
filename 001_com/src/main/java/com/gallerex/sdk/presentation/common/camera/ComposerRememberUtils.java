/*
 * Ends the current replace group, then starts a new one keyed by the given int, and returns the
 * value remembered at that new position. The end must come before the start so that the groups
 * stay balanced.
 */
package com.gallerex.sdk.presentation.common.camera;

import androidx.compose.runtime.Composer;

public abstract class ComposerRememberUtils {
    public static Object rememberReplaceGroupValue(Composer composer, int i) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(i);
        return composer.rememberedValue();
    }
}
