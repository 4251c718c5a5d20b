/*
 * Builds the microphone-permission screen with the same layout as the camera screen.
 * PermissionMicScreenView gets a PermissionMicViewModel from the nearest ViewModelStoreOwner,
 * reads its UI state, and passes a title, a function object on the view model, two content lambdas
 * and two buttons to ScreenScaffold.Scaffold. Unlike the camera screen, it launches no effect and
 * remembers none of its callback objects, so they are built anew each time the body runs.
 * InfoSection stacks two icon-and-text rows, and MainImage wraps a fixed lambda in
 * ContentContainer.
 */
package com.gallerex.sdk.presentation.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.domain.model.BottomLogoState;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.ContentContainer;
import com.gallerex.sdk.presentation.common.composable.InfoItem;
import com.gallerex.sdk.presentation.common.composable.InfoItemList;
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public abstract class PermissionMicViewKt {
    /**
     * Runs its body only when the flags are nonzero or the composer cannot skip; otherwise it
     * keeps the earlier UI.
     */
    public static final void PermissionMicScreenView(Composer composer, final int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1643831531);
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1643831531, i, -1, "com.gallerex.sdk.presentation.permission.PermissionMicScreenView (PermissionMicView.kt:25)");
            }
            composerStartRestartGroup.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerStartRestartGroup, 6);
            // Fails when no ViewModelStoreOwner is in scope, as the camera screen does.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // A null key and a null factory select the owner's default factory and return the
            // instance stored in that owner, so recompositions share one view model.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PermissionMicViewModel.class), current, (String) null, (ViewModelProvider.Factory) null, defaultViewModelCreationExtras, composerStartRestartGroup, 0, 0);
            composerStartRestartGroup.endReplaceableGroup();
            final PermissionMicViewModel permissionMicViewModel = (PermissionMicViewModel) viewModel;
            String strA = StringResources_androidKt.stringResource(R.string.cc_identity_verification, composerStartRestartGroup, 0);
            // Built fresh on every run of the body instead of being remembered, so the scaffold
            // receives a new callback object each time.
            PermissionMicKt permissionMicKt = new PermissionMicKt(permissionMicViewModel);
            // The UI state is read twice, once per field. Both reads happen in the same
            // composition and subscribe this scope, so a new state recomposes the screen.
            BottomLogoState bottomLogoState = ((CaptureUiState) ((State) ((BaseViewModel) permissionMicViewModel).uiState).getValue()).bottomLogoState;
            boolean isLoading = ((CaptureUiState) ((State) ((BaseViewModel) permissionMicViewModel).uiState).getValue()).isLoading;
            MicMainActionHandler micMainActionHandler = new MicMainActionHandler(permissionMicViewModel);
            String string = null;
            // The main button is labelled by the microphone main-action string and calls a handler
            // built from the view model; the first argument is null.
            ButtonSettings buttonSettings = new ButtonSettings(string, R.string.cc_permission_mic_main_action_button_text, false, false, false, false, micMainActionHandler, 61);
            // The cancel button uses the shared cancel string and a handler that is also created
            // on each run.
            ButtonSettings buttonSettings2 = new ButtonSettings(string, R.string.cc_cancel, false, false, false, false, new MicCancelHandler(permissionMicViewModel), 61);
            // Scaffold gets the same argument layout as the camera screen, with the microphone
            // content lambdas in place of the camera ones.
            ScreenScaffold.Scaffold(strA, permissionMicKt, ComposableSingletons$PermissionMicViewKt.INSTANCE.getLambda_1$sdk_nonNfcRelease(), ComposableSingletons$PermissionMicViewKt.INSTANCE.getLambda_2$sdk_nonNfcRelease(), false, buttonSettings, buttonSettings2, bottomLogoState, isLoading, false, false, false, false, composerStartRestartGroup, 3456, 0, 7696);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A null result means nothing read in the body can invalidate it. Otherwise the block
        // built from i lets Compose rerun this function with the same flags.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MicScreenUpdater(i));
        }
    }

    /**
     * Emits two info rows in a fixed order: the microphone explanation first, then the notice.
     */
    public static final void InfoSection(Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-877431011);
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-877431011, i, -1, "com.gallerex.sdk.presentation.permission.InfoSection (PermissionMicView.kt:46)");
            }
            // Each row gets a single-item list holding one icon, plus text resolved from a string
            // resource during composition.
            InfoItemList.InfoItemRow(null, CollectionsKt.listOf(new InfoItem(R.drawable.common_microphone_icon, null)), 0, StringResources_androidKt.stringResource(R.string.cc_permission_item_mic_info_text, composerStartRestartGroup, 0), composerStartRestartGroup, 0);
            InfoItemList.InfoItemRow(null, CollectionsKt.listOf(new InfoItem(R.drawable.common_user_alert_info_item_icon, null)), 0, StringResources_androidKt.stringResource(R.string.cc_permission_item_mic_notice_info_text, composerStartRestartGroup, 0), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MicInfoUpdater(i));
        }
    }

    /**
     * Wraps one fixed content lambda in ContentContainer.Container, with the usual skip and
     * restart handling.
     */
    public static final void MainImage(Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1561495154);
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1561495154, i, -1, "com.gallerex.sdk.presentation.permission.MainImage (PermissionMicView.kt:58)");
            }
            ContentContainer.Container(ComposableSingletons$PermissionMicViewKt.INSTANCE.getLambda_3$sdk_nonNfcRelease(), composerStartRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MicMainImageUpdater(i));
        }
    }
}
