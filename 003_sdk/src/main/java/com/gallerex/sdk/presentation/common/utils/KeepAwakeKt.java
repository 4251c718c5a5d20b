/*
 * Composable that ties a keep-awake effect to its place in the composition. It reads the current
 * Android Context and starts a DisposableEffect built by KeepAwakeEffect, whose result is disposed
 * when this call leaves the composition.
 */
package com.gallerex.sdk.presentation.common.utils;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

public abstract class KeepAwakeKt {

    public static final void KeepAwake(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(696798416);

        // The body runs unless i is 0 and the composer is allowed to skip.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(696798416, i, -1, "com.gallerex.sdk.presentation.common.utils.KeepAwake (KeepAwake.kt:9)");
            }
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Unit is a constant key, so the effect starts once on entry and is disposed only when
            // this call leaves the composition, not on recomposition.
            EffectsKt.DisposableEffect(Unit.INSTANCE, new KeepAwakeEffect(context), startRestartGroup, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeepAwakeUpdate(i));
        }
    }
}
