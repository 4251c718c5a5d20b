package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * Applies node settings during composition using the setters exposed by the ComposeUiNode
 * companion, and leaves the composite key hash setter for the caller to apply.
 */
public abstract class ComposeNodeUpdater {
    public static Function2 updateNode(ComposeUiNode.Companion composeUiNode$Companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        // The measure policy goes through the first composer, while the resolved composition
        // locals go through the second.
        Updater.set_impl(composer, measurePolicy, composeUiNode$Companion.getSetMeasurePolicy());
        Updater.set_impl(composer2, compositionLocalMap, composeUiNode$Companion.getSetResolvedCompositionLocals());
        // Only the setter is returned here, not applied, so the caller must still apply it with
        // its own key hash value.
        return composeUiNode$Companion.getSetCompositeKeyHash();
    }
}
