/*
 * Shows the router's loading screen by handing DocumentCheckLoading two localized messages
 * resolved through stringResource in this composition. With zero flags and a skipping composer the
 * body is bypassed; either way the restart group is closed and a RouterCardItemPreview built from
 * the flags is registered as the restart callback.
 */
package com.gallerex.sdk.presentation.smartform.router;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.presentation.documentcheckloading.DocumentCheckLoadingKt;

import kotlin.collections.CollectionsKt;

public abstract class RouterLoadingScreenKt {
    public static final void RouterLoadingScreen(Composer composer, final int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(370983854);
        // The function has no parameters, so any nonzero flag value is enough to force the body to
        // run.
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(370983854, i, -1, "com.gallerex.sdk.presentation.smartform.router.RouterLoadingScreen (RouterLoadingScreen.kt:16)");
            }
            // The first argument is null, and the message list keeps the order message 1 then
            // message 2.
            DocumentCheckLoadingKt.DocumentCheckLoading(null, CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.cc_doc_check_loading_message_1, composerStartRestartGroup, 0), StringResources_androidKt.stringResource(R.string.cc_doc_check_loading_message_2, composerStartRestartGroup, 0)}), composerStartRestartGroup, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RouterCardItemPreview(i));
        }
    }
}
