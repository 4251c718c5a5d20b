/*
 * Applies a measure policy and resolved composition locals to a Compose UI node through the node
 * companion's setters. It then returns the composite-key-hash setter for the caller to apply next.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeUpdater {
   public static Function2 updateNode(ComposeUiNode$Companion companion, Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
      Updater.set_impl(composer, policy, companion.getSetMeasurePolicy());
      // The locals go through localsComposer, which may be a different Composer from the one that
      // received the measure policy.
      Updater.set_impl(localsComposer, locals, companion.getSetResolvedCompositionLocals());
      return companion.getSetCompositeKeyHash();
   }
}
