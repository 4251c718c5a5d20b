/*
 * Composable vertical spacers, each a content-less Spacer whose height comes from a spacing
 * source, wrapped in the Compose runtime's restart-group protocol. Each function opens a restart
 * group under its own fixed key and then either emits or skips. It then closes the group and
 * registers an update object so the runtime can re-run it. Heights come from SpacingSize entries
 * or DesignTokens, not from the numbers in the method names.
 */
package com.gallerex.sdk.presentation.common.composable;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.gallerex.sdk.presentation.common.utils.DesignTokens;
import com.gallerex.sdk.presentation.common.utils.SpacingSize;

public abstract class CommonSpacer {
    public static final void spacerVertical4Dp(Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-377956679);
        // The body is skipped only when the caller reports no changed inputs (changed == 0) and
        // the composer allows skipping. Otherwise the spacer is emitted again.
        if (!(changed == 0 && restartComposer.getSkipping())) {
            // Trace calls run only while a composition trace is being recorded, and each start
            // must be paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-377956679, changed, -1, "com.gallerex.sdk.presentation.common.composable.SpacerVertical4Dp (CommonSpacer.kt:11)");
            }
            // The height is SpacingSize.Small's dp value wrapped as a Dp.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(SpacingSize.Small.dpValue())), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group needs no restart scope, and then no update
        // is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The update object captures changed, so a later restart repeats this call with the
            // same flags.
            scope.updateScope(new Spacer4DpUpdate(changed));
        }
    }

    public static final void spacerVertical8Dp(Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(158748725);
        if (!(changed == 0 && restartComposer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(158748725, changed, -1, "com.gallerex.sdk.presentation.common.composable.SpacerVertical8Dp (CommonSpacer.kt:16)");
            }
            // Same protocol as the function above; only the group key and the SpacingSize.Medium
            // height differ.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(SpacingSize.Medium.dpValue())), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Spacer8DpUpdate(changed));
        }
    }

    public static final void spacerVertical16Dp(Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(2043681608);
        if (!(changed == 0 && restartComposer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2043681608, changed, -1, "com.gallerex.sdk.presentation.common.composable.SpacerVertical16Dp (CommonSpacer.kt:26)");
            }
            // The height here comes from SpacingSize.Large.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(SpacingSize.Large.dpValue())), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Spacer16DpUpdate(changed));
        }
    }

    public static final void spacerVertical24Dp(Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-1581396981);
        if (!(changed == 0 && restartComposer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1581396981, changed, -1, "com.gallerex.sdk.presentation.common.composable.SpacerVertical24Dp (CommonSpacer.kt:31)");
            }
            // Unlike the others, this height comes from DesignTokens.snapSpacing(24) rather than
            // from a SpacingSize entry.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, DesignTokens.snapSpacing(24)), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Spacer24DpUpdate(changed));
        }
    }
}
