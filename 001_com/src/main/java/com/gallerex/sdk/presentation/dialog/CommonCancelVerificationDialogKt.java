/*
 * Shows the cancel-verification bottom sheet as a Compose function. It resolves a BaseViewModel
 * from the nearest ViewModelStoreOwner, gets the hosting Activity from the local Context, loads
 * four strings, and hands them with two callbacks to CommonComposables.showBottomSheetDialog. The
 * restart group and its restarter let Compose skip the body or re-run it later.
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
import com.gallerex.sdk.presentation.common.composable.CommonComposables;
import com.gallerex.sdk.utils.DeviceAndPhoneUtils;

import kotlin.jvm.internal.Reflection;

public abstract class CommonCancelVerificationDialogKt {
    /**
     * Must run inside composition; the restart group key is the same one passed to traceEventStart
     * below.
     */
    public static final void CommonCancelVerificationDialogView(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(441911685);
        // The function takes no input besides its change flags, so with 0 and a composer in
        // skipping mode the earlier output is kept and nothing is rebuilt.
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(441911685, changed, -1, "com.gallerex.sdk.presentation.dialog.CommonCancelVerificationDialogView (CommonCancelVerificationDialog.kt:15)");
            }
            restartComposer.startReplaceableGroup(1729797275);
            // Without an owner the view model has nowhere to be stored, so the function fails fast
            // with IllegalStateException.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider.Factory factory = null;
            CreationExtras creationExtras;
            // Owners that supply default creation extras pass them on to the factory; any other
            // owner gets the empty extras.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
            // With a null key and a null factory, this returns the BaseViewModel already held by
            // the owner or creates one with the default factory. Recompositions, and other
            // composables under the same owner that ask for BaseViewModel without a key, therefore
            // share one instance.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BaseViewModel.class), owner, key, factory, creationExtras, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            BaseViewModel commonViewModel = (BaseViewModel) viewModel;
            Context localContext = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // The Activity is derived from the composition's Context through DeviceAndPhoneUtils
            // and is later handed, with the view model, to the dismiss action.
            Activity activity = DeviceAndPhoneUtils.INSTANCE.findActivity(localContext);
            // Resolved on each pass in the order title, description, main action, secondary
            // action, which is the argument order of showBottomSheetDialog below.
            String title = StringResources_androidKt.stringResource(R.string.cc_common_cancel_verification_dialog_title, restartComposer, 0);
            String description = StringResources_androidKt.stringResource(R.string.cc_common_cancel_verification_dialog_description, restartComposer, 0);
            String mainActionText = StringResources_androidKt.stringResource(R.string.cc_common_cancel_verification_dialog_main_action_button_text, restartComposer, 0);
            String secondaryActionText = StringResources_androidKt.stringResource(R.string.cc_common_cancel_verification_dialog_secondary_action_button_text, restartComposer, 0);
            // New callback objects are built on each pass: DialogDismissAction gets the view model
            // and the Activity, while OnBackButtonClickReference gets only the view model.
            DialogDismissAction dialogDismissAction = new DialogDismissAction(commonViewModel, activity);
            OnBackButtonClickReference onBackButtonClickReference = new OnBackButtonClickReference(commonViewModel);
            // The two callbacks are the fifth and sixth arguments, and the trailing 0 passes no
            // change flags to the sheet.
            CommonComposables.showBottomSheetDialog(title, description, mainActionText, secondaryActionText, dialogDismissAction, onBackButtonClickReference, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Lets the runtime re-run this composable on recomposition.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup may return null, so the restarter is registered only when a scope
        // exists, and it keeps the same changed value for the re-run.
        if (scope != null) {
            scope.updateScope(new CancelVerificationDialogRestarter(changed));
        }
    }

}
