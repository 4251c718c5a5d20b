/*
 * Composable spacer functions that each emit one Spacer with a fixed height or width. Every
 * function follows the same pattern. It opens a restart group under its own key and skips the body
 * when the composer is skipping and nothing changed. Otherwise it wraps the body in trace events,
 * then hands the scope an update lambda that the composer can use to rerun that group.
 */
package com.gallerex.sdk.presentation.common.composable;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.gallerex.sdk.presentation.common.utils.AppShapes;
import com.gallerex.sdk.presentation.common.utils.SpacingSize;

public abstract class CommonSpacers {
    /**
     * The int argument carries the change flags. These functions take no other parameters, so zero
     * means no input changed.
     */
    public static final void spacerVertical4Dp(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-377956679);
        // Example: with i equal to 0 while the composer is skipping, the body is bypassed through
        // skipToGroupEnd. Any nonzero i always runs the body.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace calls are made only while tracing is active, and traceEventEnd is always
                // paired with this start.
                ComposerKt.traceEventStart(-377956679, i, -1, "com.gallerex.sdk.presentation.common.composable.SpacerVertical4Dp (CommonSpacer.kt:11)");
            }
            // The height comes from SpacingSize.Small, converted to Dp.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(SpacingSize.Small.getSize())), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when no recompose scope is needed, so no update lambda is
        // registered in that case.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda carries the same flags, so a later recomposition reruns this spacer with
            // the same input.
            endRestartGroup.updateScope(new ChallengeTextUpdateLambda(i));
        }
    }

    public static final void spacerVertical8Dp(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(158748725);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(158748725, i, -1, "com.gallerex.sdk.presentation.common.composable.SpacerVertical8Dp (CommonSpacer.kt:16)");
            }
            // The height comes from SpacingSize.Medium, the same size the horizontal 8 spacer uses
            // for its width.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(SpacingSize.Medium.getSize())), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers the update lambda so the composer can rerun this group on recomposition.
            endRestartGroup.updateScope(new ChallengeRowUpdateLambda(i));
        }
    }

    public static final void spacerVertical16Dp(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(2043681608);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2043681608, i, -1, "com.gallerex.sdk.presentation.common.composable.SpacerVertical16Dp (CommonSpacer.kt:26)");
            }
            // The height comes from SpacingSize.Large.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(SpacingSize.Large.getSize())), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The update lambda keeps the original flags for any restart.
            endRestartGroup.updateScope(new StateRecomposeLambdaB(i));
        }
    }

    public static final void spacerVertical24Dp(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1581396981);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1581396981, i, -1, "com.gallerex.sdk.presentation.common.composable.SpacerVertical24Dp (CommonSpacer.kt:31)");
            }
            // Unlike the other spacers, this one takes its height from AppShapes.size(24) rather
            // than from a SpacingSize entry.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, AppShapes.size(24)), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers this spacer's update lambda when a scope exists.
            endRestartGroup.updateScope(new ChallengeIconUpdateLambda(i));
        }
    }

    public static final void spacerHorizontal8Dp(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1261409437);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1261409437, i, -1, "com.gallerex.sdk.presentation.common.composable.SpacerHorizontal8Dp (CommonSpacer.kt:36)");
            }
            // Sets the width instead of the height, using SpacingSize.Medium, for spacing in a
            // row.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(SpacingSize.Medium.getSize())), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The update lambda restarts this width spacer with the same flags.
            endRestartGroup.updateScope(new StateRecomposeLambda(i));
        }
    }
}
