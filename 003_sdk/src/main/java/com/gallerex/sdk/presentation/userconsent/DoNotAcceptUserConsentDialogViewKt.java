/*
 * Composable for the confirmation dialog shown when the user declines consent. It gets
 * UserConsentDialogViewModel from the current ViewModelStoreOwner and starts a one-time
 * LaunchedEffect with it. It then reads four string resources and passes them to
 * ConfirmationDialog, along with a confirm action that also holds the hosting Activity and a
 * remembered cancel action. The body runs inside a Compose restart group, so the runtime can skip
 * it when nothing changed and call it again through the registered restart lambda.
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
import com.gallerex.sdk.presentation.common.composable.ConfirmationDialogKt;
import com.gallerex.sdk.utils.CommonUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class DoNotAcceptUserConsentDialogViewKt {
    public static final void DoNotAcceptUserConsentDialogView(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1653628907);
        // When there are no changed flags and the composer allows skipping, the previous output is
        // kept and the body does not run.
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1653628907, changed, -1,
                        "com.gallerex.sdk.presentation.userconsent.DoNotAcceptUserConsentDialogView (DoNotAcceptUserConcernDialogView.kt:17)");
            }
            restartComposer.startReplaceableGroup(1729797275);
            // Reads the owner from the composition. Without one no ViewModel can be scoped, so the
            // call fails at once with IllegalStateException.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider.Factory factory = null;
            CreationExtras extras;
            // Owners that supply default creation extras pass them on so the default factory can
            // use them; other owners fall back to empty extras.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
            // A null key and factory ask for the owner's default ViewModel of this class, so later
            // compositions under the same owner get the same instance.
            ViewModel model = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(UserConsentDialogViewModel.class),
                    owner, key, factory, extras, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            UserConsentDialogViewModel viewModel = (UserConsentDialogViewModel) model;
            Unit unit = Unit.INSTANCE;
            // Remembers the effect block in a replace group. A new block is built only when the
            // view model instance changes or when nothing has been stored yet.
            restartComposer.startReplaceGroup(-325584557);
            boolean viewModelChanged = restartComposer.changed(viewModel);
            Object effect = restartComposer.rememberedValue();
            if (viewModelChanged || effect == Composer.Companion.getEmpty()) {
                effect = new DoNotAcceptLaunchedEffect(viewModel, null);
                restartComposer.updateRememberedValue(effect);
            }
            Function2 effectBlock = (Function2) effect;
            restartComposer.endReplaceGroup();
            // Keyed on Unit, which never changes, so the effect starts once when this composable
            // enters the composition and is cancelled when it leaves.
            EffectsKt.LaunchedEffect(unit, effectBlock, restartComposer, 70);
            // Resolves the hosting Activity from the composition's Context; the confirm action
            // needs it.
            Activity activity = CommonUtilsKt.resolveActivity(
                    (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            String title = StringResources_androidKt.stringResource(R.string.cc_are_you_sure, restartComposer, 0);
            String text = StringResources_androidKt.stringResource(R.string.cc_user_consent_no_consent_detail,
                    restartComposer, 0);
            String confirmLabel = StringResources_androidKt.stringResource(R.string.cc_yes_don_t_verify_me,
                    restartComposer, 0);
            String cancelLabel = StringResources_androidKt.stringResource(R.string.cc_review_again, restartComposer, 0);
            // The confirm action is built again on every composition and is not remembered, unlike
            // the cancel action below.
            DoNotAcceptConfirmAction onConfirm = new DoNotAcceptConfirmAction(viewModel, activity);
            restartComposer.startReplaceGroup(-325563566);
            boolean cancelChanged = restartComposer.changed(viewModel);
            Object cancel = restartComposer.rememberedValue();
            if (cancelChanged || cancel == Composer.Companion.getEmpty()) {
                cancel = new DoNotAcceptCancelAction(viewModel);
                restartComposer.updateRememberedValue(cancel);
            }
            Function0 onCancel = (Function0) cancel;
            restartComposer.endReplaceGroup();
            ConfirmationDialogKt.ConfirmationDialog(title, text, confirmLabel, cancelLabel, onConfirm, onCancel,
                    restartComposer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the runtime may need to recompose this group. The restart lambda
        // is registered with the same changed value so it can call this composable again.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DoNotAcceptDialogRestart(changed));
        }
    }
}
