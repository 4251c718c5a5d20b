/*
 * Composable that shows a confirmation dialog whose texts come from four string resources and
 * whose two handlers are bound to a shared BaseViewModel. On each run it resolves the view model
 * from the nearest ViewModelStoreOwner and finds the hosting Activity from the local Context. It
 * then passes the strings and handlers to ConfirmationDialog and registers itself for
 * recomposition with the same flags.
 */
package com.gallerex.sdk.presentation.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.composable.ConfirmationDialog;
import com.gallerex.sdk.utils.CommonUtilsKt;

import kotlin.jvm.internal.Reflection;

public abstract class CommonCancelVerificationDialogKt {

    /**
     * The int carries the caller's change flags. When it is 0 and the composer is skipping, the
     * body is not rerun and the previous output is kept.
     */
    public static final void CommonCancelVerificationDialog(Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(441911685);
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(441911685, i, -1, "com.gallerex.sdk.presentation.dialog.CommonCancelVerificationDialogView (CommonCancelVerificationDialog.kt:15)");
            }
            restartComposer.startReplaceableGroup(1729797275);
            // The owner must be present in the composition. Without one there is nowhere to scope
            // the view model, so the code throws IllegalStateException.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Returns the BaseViewModel already stored in this owner and creates it only on the
            // first request, so any caller under the same owner that asks for this class with no
            // key gets the same instance. Creation extras come from the owner's default factory
            // when it has one, otherwise they are empty.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BaseViewModel.class), current, (String) null, (ViewModelProvider.Factory) null, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            BaseViewModel baseViewModel = (BaseViewModel) viewModel;
            Activity resolveActivity = CommonUtilsKt.resolveActivity((Context)restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            // The first handler is built from both the view model and the resolved activity, the
            // second from the view model alone.
            ConfirmationDialog.show(StringResources_androidKt.stringResource(R.string.cc_common_cancel_verification_dialog_title, restartComposer, 0), StringResources_androidKt.stringResource(R.string.cc_common_cancel_verification_dialog_description, restartComposer, 0), StringResources_androidKt.stringResource(R.string.cc_common_cancel_verification_dialog_main_action_button_text, restartComposer, 0), StringResources_androidKt.stringResource(R.string.cc_common_cancel_verification_dialog_secondary_action_button_text, restartComposer, 0), new DismissDialogAction(baseViewModel, resolveActivity), new BackButtonClickReference(baseViewModel), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means this group can be invalidated. The lambda then reruns this
        // function with the same flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CommonCancelVerificationDialogUpdateLambda(i));
        }
    }
}
