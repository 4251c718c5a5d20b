/*
 * Closes the current replace group and then the node on a Composer, and reports whether
 * composition tracing is active.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ComposeGroupEnder {
   public static boolean endGroupsAndCheckTrace(Composer composer) {
      composer.endReplaceGroup();
      composer.endNode();
      return ComposerKt.isTraceInProgress();
   }
}
