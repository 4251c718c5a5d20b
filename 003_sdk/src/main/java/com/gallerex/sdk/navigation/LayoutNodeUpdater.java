/*
 * Writes a measure policy and resolved composition locals into the layout node Compose is
 * building, then returns the setter for the node's composite key hash so the caller can apply it.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class LayoutNodeUpdater {
    public static Function2 updateNode(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl(composer, measurePolicy, companion.getSetMeasurePolicy());
        // The locals are written through composer2 rather than composer, and the two may be the
        // same object.
        Updater.set_impl(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        return setCompositeKeyHash;
    }
}
