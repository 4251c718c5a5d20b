/*
 * A composable that hands off directly to DocumentCaptureScreen and adds only its own skip check
 * and recomposition registration.
 */
package com.gallerex.sdk.presentation.document;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.gallerex.sdk.presentation.document.capture.DocumentCaptureScreenKt;

public abstract class DocumentScannerViewKt {

    public static final void DocumentScannerView(Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(1217504749);
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1217504749, i, -1, "com.gallerex.sdk.presentation.document.DocumentScannerView (DocumentScannerView.kt:11)");
            }
            // Passes flags 0, so the child decides from its own state whether to rerun rather than
            // inheriting this call's flags.
            DocumentCaptureScreenKt.DocumentCaptureScreen(restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns this function with the same flags when its scope is invalidated.
            endRestartGroup.updateScope(new DocumentScreenLambda2(i));
        }
    }
}
