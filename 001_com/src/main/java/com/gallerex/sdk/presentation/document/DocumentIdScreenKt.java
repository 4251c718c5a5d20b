/*
 * Renders a screen on UserActionScreenView. It fills a null title or next-button label from string
 * resources, then gets a DocumentStageViewModel from the current ViewModelStoreOwner and passes it
 * to the dismiss action, the content lambda and the next button's action. The changed flags decide
 * whether those defaults are loaded and whether the whole body can be skipped. After composing, it
 * registers a restart lambda that calls the screen again with the resolved labels.
 */
package com.gallerex.sdk.presentation.document;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.UserActionScreenKt;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public abstract class DocumentIdScreenKt {
    /**
     * In changed, bits 1-3 hold the change state of title and bits 4-6 hold that of nextLabel, as
     * the masks 14 and 112 below show; title and nextLabel may be null.
     */
    public static final void DocumentIdScreen(String title, String nextLabel, Composer composer, int changed) {
        Composer composer2;
        Composer $composer = composer.startRestartGroup(776606641);
        int $dirty = changed;
        // When the caller gives no state for title, 2 is recorded for it, and the check on 41
        // records 16 for nextLabel in the same way.
        if ((changed & 14) == 0) {
            $dirty |= 2;
        }
        if ((changed & 112) == 0) {
            $dirty |= 16;
        }
        // Only the recorded values 2 and 16 with the force bit clear give 18 here: changed 0
        // yields $dirty 18, so a skipping composer skips the body, while changed 1 yields 19 and
        // the body runs.
        if (!(($dirty & 91) == 18 && $composer.getSkipping())) {
            $composer.startDefaults();
            // Bit 1 of changed is the force bit; without it, or after defaults are invalidated,
            // a label the caller left null is loaded from string resources.
            if (((changed & 1) == 0) || $composer.getDefaultsInvalid()) {
                if (title == null) {
                    title = StringResources_androidKt.stringResource(R.string.cc_document_number_confirmation_title, $composer, 0);
                }
                if (nextLabel == null) {
                    nextLabel = StringResources_androidKt.stringResource(R.string.cc_next, $composer, 0);
                }
                // -127 clears bits 1-6, dropping both labels' change states once their defaults
                // are settled.
                $dirty &= -127;
                composer2 = $composer;
            } else {
                composer2 = $composer;
                // When forced with valid defaults, the defaults group is skipped and both labels
                // are used exactly as passed, including null.
                composer2.skipToGroupEnd();
                $dirty &= -127;
            }
            composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are emitted only while tracing is on, and the two calls must
                // stay paired.
                ComposerKt.traceEventStart(776606641, $dirty, -1, "com.gallerex.sdk.presentation.document.DocumentIdScreen (DocumentIdScreen.kt:25)");
            }
            composer2.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 6);
            // Without a ViewModelStoreOwner in scope, the screen throws IllegalStateException
            // instead of composing.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Extras come from the owner's default factory when it has one; otherwise
            // CreationExtras.Empty is used.
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // The view model is stored in that owner, so later compositions get the same
            // DocumentStageViewModel for as long as the owner keeps it.
            DocumentStageViewModel viewModel = (DocumentStageViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DocumentStageViewModel.class), current, null, null, extras, composer2, 0, 0);
            composer2.endReplaceableGroup();
            // The one view model feeds the dismiss action, the title content and
            // LaunchDocumentCoroutineAction, and nextLabel becomes the button's text.
            UserActionScreenKt.UserActionScreenView(null, new DocumentDismissAction(viewModel), null, ComposableLambdaKt.rememberComposableLambda(1930286467, true, new DocumentIdScreenContent(title, viewModel), composer2, 54), false, new ButtonSettings(nextLabel, null, false, false, false, new LaunchDocumentCoroutineAction(viewModel), 62), null, null, false, false, false, false, composer2, 3456, 0, 4049);
            Composer $composer2 = composer2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer = $composer2;
        } else {
            $composer.skipToGroupEnd();
            composer = $composer;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope re-invokes this screen with the labels resolved above and the
            // changed flags plus the force bit, so defaults are not loaded again on recomposition.
            String restartTitle = title, restartNextLabel = nextLabel;
            endRestartGroup.updateScope((restartComposer, force) -> {
                DocumentIdScreen(restartTitle, restartNextLabel, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
