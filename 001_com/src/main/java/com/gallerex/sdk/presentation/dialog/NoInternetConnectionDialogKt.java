/*
 * Shows a no-internet alert as a Compose function. It takes the screen's BaseViewModel and hosting
 * Activity, wraps them in an OutlinedButtonContent, and passes that to
 * NoInternetAlertDialogKt.NoInternetAlertDialog. The view model is looked up through the usual
 * ViewModelStoreOwner path, and the restart group with NoInternetDialogRestarter lets Compose skip
 * the body when nothing changed or re-run it later.
 */
package com.gallerex.sdk.presentation.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.AndroidAlertDialog_androidKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.theme.SdkColorsKt;
import com.gallerex.sdk.utils.DeviceAndPhoneUtils;

import kotlin.jvm.internal.Reflection;

public abstract class NoInternetConnectionDialogKt {
    public static final void NoInternetConnectionDialog(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(140902464);
        // When there are no change flags and the composer is in skipping mode, the earlier output
        // stays in place and the body does not run.
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(140902464, changed, -1, "com.gallerex.sdk.presentation.dialog.NoInternetConnectionDialog (NoInternetConnectionDialog.kt:28)");
            }
            // The replaceable group keeps the slots of the view-model lookup together, so the
            // lookup can be replaced as a unit on recomposition.
            restartComposer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            // An absent owner leaves nowhere to store the view model, so composition fails here
            // instead of creating an unscoped instance.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider.Factory factory = null;
            CreationExtras creationExtras;
            // The owner's default extras are forwarded when it has them, so the default factory
            // can use them; otherwise the empty extras are used.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
            // Returns the BaseViewModel held by the owner and creates one only on first use, so
            // each recomposition gets the same instance.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BaseViewModel.class), owner, key, factory, creationExtras, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            final BaseViewModel commonViewModel = (BaseViewModel) viewModel;
            Context localContext = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The Activity comes from the composition's Context through DeviceAndPhoneUtils and is
            // captured together with the view model.
            final Activity activity = DeviceAndPhoneUtils.INSTANCE.findActivity(localContext);
            // A new OutlinedButtonContent is built on each pass and is the dialog's only content
            // argument; the trailing 0 passes no change flags.
            NoInternetAlertDialogKt.NoInternetAlertDialog(
                    new OutlinedButtonContent(commonViewModel, activity),
                    restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Lets the runtime re-run this composable on recomposition.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // The restarter is registered only if endRestartGroup returned a scope, and it reuses
        // changed when Compose re-runs this function.
        if (scope != null) {
            scope.updateScope(new NoInternetDialogRestarter(changed));
        }
    }
}
