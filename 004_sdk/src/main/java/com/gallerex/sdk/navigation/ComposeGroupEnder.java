package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Ends the current replace group and then the current node, in that order, and reports whether
 * Compose tracing is currently in progress.
 */
public abstract class ComposeGroupEnder {
    public static boolean endComposeGroup(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        boolean isTraceInProgress = ComposerKt.isTraceInProgress();
        return isTraceInProgress;
    }
}
