/*
 * Writes a measure policy and then a resolved CompositionLocalMap onto the current layout node
 * through the ComposeUiNode companion's setters. It then hands the companion's composite-key-hash
 * setter back to the caller to apply.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeUpdater {
    // Applies the measure policy and composition locals, then hands back the key hash setter.
    public static Function2 setMeasurePolicyAndLocals(ComposeUiNode$Companion companion, Composer composer, MeasurePolicy policy,
            Composer localsComposer, CompositionLocalMap map) {
        // The policy goes through composer and the locals through localsComposer; these are
        // separate parameters, so the caller decides whether they are the same object.
        Updater.set_impl(composer, policy, companion.getSetMeasurePolicy());
        Updater.set_impl(localsComposer, map, companion.getSetResolvedCompositionLocals());
        // The returned Function2 has the shape that RememberAndApply.rememberAndApply accepts as
        // its setter argument.
        return companion.getSetCompositeKeyHash();
    }
}
