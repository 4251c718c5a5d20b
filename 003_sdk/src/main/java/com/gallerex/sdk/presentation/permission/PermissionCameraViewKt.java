/*
 * Builds the camera-permission screen in Compose. PermissionCameraScreenView gets a
 * PermissionCameraViewModel from the nearest ViewModelStoreOwner, launches an effect built from it
 * once, and reads its UI state. It then passes a title, a function reference on the view model,
 * two content lambdas and two buttons to ScreenScaffold.Scaffold. InfoSection and MainImage hand
 * fixed content lambdas to AnimatedListLayout and ContentContainer. All three functions use the
 * same restart-group shape: open a group, run or skip the body depending on the incoming flags,
 * close the group, then register a block so Compose can call the function again on its own.
 */
package com.gallerex.sdk.presentation.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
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
import com.gallerex.sdk.presentation.common.composable.AnimatedListLayout;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.ContentContainer;
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;

/**
 * Groups static composable functions; being abstract, it cannot be instantiated directly.
 */
public abstract class PermissionCameraViewKt {
    /**
     * Connects PermissionCameraViewModel to ScreenScaffold, with i carrying the caller's change
     * flags for this call.
     */
    public static final void PermissionCameraScreenView(Composer composer, final int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(97462533);
        // When the flags are 0 and the composer reports it may skip, the whole body is bypassed
        // and the UI emitted by the previous composition is kept.
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            // Tracing runs only while a trace is active and has no effect on what is emitted.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(97462533, i, -1, "com.gallerex.sdk.presentation.permission.PermissionCameraScreenView (PermissionCameraView.kt:27)");
            }
            composerStartRestartGroup.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerStartRestartGroup, 6);
            // Composing this screen outside any ViewModelStoreOwner fails here rather than
            // creating an unscoped view model.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that supply default creation extras pass them on to the factory; any other
            // owner gets CreationExtras.Empty.
            CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // With a null key and a null factory, the owner's default factory is used and the
            // instance lives in the owner's store, so each recomposition gets back the same view
            // model object.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PermissionCameraViewModel.class), current, (String) null, (ViewModelProvider.Factory) null, defaultViewModelCreationExtras, composerStartRestartGroup, 0, 0);
            composerStartRestartGroup.endReplaceableGroup();
            PermissionCameraViewModel permissionCameraViewModel = (PermissionCameraViewModel) viewModel;
            Unit unit = Unit.INSTANCE;
            composerStartRestartGroup.startReplaceGroup(-1708867892);
            boolean changed = composerStartRestartGroup.changed(permissionCameraViewModel);
            Object rememberedEffect = composerStartRestartGroup.rememberedValue();
            // The effect is rebuilt only on the first composition (the slot still holds Empty) or
            // when a different view model instance arrives; otherwise the stored one is reused.
            if (changed || rememberedEffect == Composer.Companion.getEmpty()) {
                rememberedEffect = new CameraPermissionEffect(permissionCameraViewModel, null);
                composerStartRestartGroup.updateRememberedValue(rememberedEffect);
            }
            Function2 cameraPermissionEffect = (Function2) rememberedEffect;
            composerStartRestartGroup.endReplaceGroup();
            // Keyed on Unit, the effect starts once when the screen enters composition and is not
            // restarted by recomposition; Compose cancels it when the screen leaves.
            EffectsKt.LaunchedEffect(unit, cameraPermissionEffect, composerStartRestartGroup, 70);
            // Reading the State value during composition subscribes this scope, so each new UI
            // state from the view model recomposes the screen and refreshes the logo and loading
            // arguments below.
            CaptureUiState captureUiState2 = (CaptureUiState) ((State) ((BaseViewModel) permissionCameraViewModel).uiState).getValue();
            String strA = StringResources_androidKt.stringResource(R.string.cc_identity_verification, composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceGroup(-1708860976);
            boolean changed1 = composerStartRestartGroup.changed(permissionCameraViewModel);
            Object rememberedFunction = composerStartRestartGroup.rememberedValue();
            // Same remember rule as the effect: the function reference is rebuilt only on the
            // first composition or when the view model instance changes.
            if (changed1 || rememberedFunction == Composer.Companion.getEmpty()) {
                rememberedFunction = new PermissionCameraKt(permissionCameraViewModel);
                composerStartRestartGroup.updateRememberedValue(rememberedFunction);
            }
            KFunction permissionCameraKt = (KFunction) rememberedFunction;
            composerStartRestartGroup.endReplaceGroup();
            // Logo state and loading flag both come from the single snapshot read above, so they
            // always belong to the same state value.
            BottomLogoState bottomLogoState = captureUiState2.bottomLogoState;
            boolean isLoading = captureUiState2.isLoading;
            String string = null;
            composerStartRestartGroup.startReplaceGroup(-1708849820);
            boolean changed2 = composerStartRestartGroup.changed(permissionCameraViewModel);
            Object rememberedMainAction = composerStartRestartGroup.rememberedValue();
            // The main-action handler is remembered per view model instance, as are the effect and
            // the cancel handler.
            if (changed2 || rememberedMainAction == Composer.Companion.getEmpty()) {
                rememberedMainAction = new CameraMainActionHandler(permissionCameraViewModel);
                composerStartRestartGroup.updateRememberedValue(rememberedMainAction);
            }
            Function0 cameraMainActionHandler = (Function0) rememberedMainAction;
            composerStartRestartGroup.endReplaceGroup();
            // The main button is labelled by its string resource id and calls the remembered
            // handler; the first argument is null.
            ButtonSettings buttonSettings = new ButtonSettings(string, R.string.cc_permission_camera_main_action_button_text, false, false, false, false, cameraMainActionHandler, 61);
            composerStartRestartGroup.startReplaceGroup(-1708845282);
            boolean changed3 = composerStartRestartGroup.changed(permissionCameraViewModel);
            Object rememberedCancelAction = composerStartRestartGroup.rememberedValue();
            if (changed3 || rememberedCancelAction == Composer.Companion.getEmpty()) {
                rememberedCancelAction = new CameraCancelHandler(permissionCameraViewModel);
                composerStartRestartGroup.updateRememberedValue(rememberedCancelAction);
            }
            Function0 cameraCancelHandler = (Function0) rememberedCancelAction;
            composerStartRestartGroup.endReplaceGroup();
            // The cancel button follows the same pattern with the shared cancel string and its own
            // remembered handler.
            ButtonSettings buttonSettings2 = new ButtonSettings(string, R.string.cc_cancel, false, false, false, false, cameraCancelHandler, 61);
            // The function reference is passed as a plain Function0 alongside the title, two
            // content lambdas, both buttons and the current logo and loading values.
            ScreenScaffold.Scaffold(strA, (Function0) permissionCameraKt, ComposableSingletons$PermissionCameraViewKt.INSTANCE.getLambda_1$sdk_nonNfcRelease(), ComposableSingletons$PermissionCameraViewKt.INSTANCE.getLambda_2$sdk_nonNfcRelease(), false, buttonSettings, buttonSettings2, bottomLogoState, isLoading, false, false, false, false, composerStartRestartGroup, 3456, 0, 7696);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping advances past this group's stored slots so the earlier content stays in
            // place.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read nothing that can invalidate it.
        // Otherwise the scope is given a block built from i so Compose can rerun this function
        // with the same flags.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CameraScreenUpdater(i));
        }
    }

    /**
     * Shows two fixed content lambdas, in list order, through AnimatedListLayout.AnimatedList, and
     * otherwise uses the same skip and restart handling as the screen function.
     */
    public static final void InfoSection(Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1514893541);
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1514893541, i, -1, "com.gallerex.sdk.presentation.permission.InfoSection (PermissionCameraView.kt:52)");
            }
            AnimatedListLayout.AnimatedList(null, 0L, CollectionsKt.listOf(new Function2[]{ComposableSingletons$PermissionCameraViewKt.INSTANCE.getLambda_3$sdk_nonNfcRelease(), ComposableSingletons$PermissionCameraViewKt.INSTANCE.getLambda_4$sdk_nonNfcRelease()}), null, null, false, composerStartRestartGroup, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CameraInfoUpdater(i));
        }
    }

    /**
     * Wraps one fixed content lambda in ContentContainer.Container, with the same skip and restart
     * handling as the other functions.
     */
    public static final void MainImage(Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1427258458);
        if (i != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1427258458, i, -1, "com.gallerex.sdk.presentation.permission.MainImage (PermissionCameraView.kt:73)");
            }
            ContentContainer.Container(ComposableSingletons$PermissionCameraViewKt.INSTANCE.getLambda_5$sdk_nonNfcRelease(), composerStartRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CameraMainImageUpdater(i));
        }
    }
}
