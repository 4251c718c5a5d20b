/*
 * A thin composable wrapper that renders SelfieCaptureScreen inside its own restart group. It
 * skips when its flag is zero and the composer is skipping. It registers itself through
 * updateScope so recomposition calls it again with the same flag.
 */
package com.gallerex.sdk.presentation.selfie;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.gallerex.sdk.presentation.selfie.capture.SelfieCaptureScreenKt;

public abstract class SelfiePhotoCameraViewKt {
    public static final void SelfiePhotoCameraView(Composer composer, int i) {
        Composer $composer = composer.startRestartGroup(15335330);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(15335330, i, -1, "com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraView (SelfiePhotoCameraView.kt:10)");
            }
            // Passes 0 as the child's flag, so the child applies the same check and skips whenever
            // the composer is skipping.
            SelfieCaptureScreenKt.SelfieCaptureScreen($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SelfiePhotoCameraViewKt$SelfiePhotoCameraView$1(i));
        }
    }
}
