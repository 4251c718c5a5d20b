/*
 * Composes the dialog shown when the user declines consent. It gets a UserConsentStateViewModel
 * from the nearest ViewModelStoreOwner and launches a remembered effect built from it. It then
 * resolves the host Activity from the composition's context, loads four string resources, and
 * hands them with two actions to CommonComposables.showAlertDialog. The first action captures the
 * view model and the activity; the second captures the view model and is remembered per view model
 * instance.
 */
package com.gallerex.sdk.presentation.userconsent;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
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
import com.gallerex.sdk.presentation.common.composable.CommonComposables;
import com.gallerex.sdk.utils.DeviceAndPhoneUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class DoNotAcceptUserConsentDialogViewKt {
    public static final void DoNotAcceptUserConsentDialogView(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1653628907);
        // With no changed bits and a composer allowed to skip, the whole body is skipped and the
        // previous output is kept.
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1653628907, changed, -1, "com.gallerex.sdk.presentation.userconsent.DoNotAcceptUserConsentDialogView (DoNotAcceptUserConcernDialogView.kt:17)");
            }
            restartComposer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            // Composing this without a ViewModelStoreOwner in scope fails here with
            // IllegalStateException.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider.Factory factory = null;
            CreationExtras creationExtras;
            // Owners that offer a default factory also supply their creation extras; any other
            // owner gets the empty extras.
            if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
            // Null key and factory leave the lookup to viewModel's defaults, so the same owner
            // returns the same instance on recomposition.
            ViewModel model = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(UserConsentStateViewModel.class), viewModelStoreOwner, key, factory, creationExtras, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            UserConsentStateViewModel viewModel = (UserConsentStateViewModel) model;
            // A Unit key launches the effect once, on entering composition; recomposition does not
            // restart it.
            Unit effectKey = Unit.INSTANCE;
            restartComposer.startReplaceGroup(-325584557);
            boolean viewModelChanged = restartComposer.changed(viewModel);
            Object effect = restartComposer.rememberedValue();
            // The effect lambda is rebuilt only on first composition, when nothing is remembered
            // yet, or when a different view model instance arrives.
            if (viewModelChanged || effect == Composer.Companion.getEmpty()) {
                effect = new UserConsentViewModelEffect(viewModel, null);
                restartComposer.updateRememberedValue(effect);
            }
            Function2 effectBlock = (Function2) effect;
            restartComposer.endReplaceGroup();
            EffectsKt.LaunchedEffect(effectKey, effectBlock, restartComposer, 70);
            // The activity resolved from the local context is captured by the first dialog action.
            Activity activity = DeviceAndPhoneUtils.INSTANCE.findActivity((Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            String dialogTitle = StringResources_androidKt.stringResource(R.string.cc_are_you_sure, restartComposer, 0);
            String dialogDesc = StringResources_androidKt.stringResource(R.string.cc_user_consent_no_consent_detail, restartComposer, 0);
            String buttonText1 = StringResources_androidKt.stringResource(R.string.cc_yes_don_t_verify_me, restartComposer, 0);
            String buttonText2 = StringResources_androidKt.stringResource(R.string.cc_review_again, restartComposer, 0);
            // Built anew on every recomposition, unlike the second action, which goes through
            // remember.
            NoUserConsentErrorLambda noUserConsentErrorLambda = new NoUserConsentErrorLambda(viewModel, activity);
            restartComposer.startReplaceGroup(-325563566);
            boolean dismissChanged = restartComposer.changed(viewModel);
            Object popBackStack = restartComposer.rememberedValue();
            // Same remember pattern as the effect, keyed on the view model instance.
            if (dismissChanged || popBackStack == Composer.Companion.getEmpty()) {
                popBackStack = new PopBackStackLambda(viewModel);
                restartComposer.updateRememberedValue(popBackStack);
            }
            Function0 popBackStackAction = (Function0) popBackStack;
            restartComposer.endReplaceGroup();
            CommonComposables.showAlertDialog(dialogTitle, dialogDesc, buttonText1, buttonText2, noUserConsentErrorLambda, popBackStackAction, restartComposer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // When Compose returns a scope, this lambda re-runs the function with the same changed
            // value whenever it is invalidated.
            scope.updateScope(new UserConsentChangedFlagsLambda(changed));
        }
    }
}
