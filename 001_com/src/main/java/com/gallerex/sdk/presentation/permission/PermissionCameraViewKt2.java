/*
 * Renders the camera-permission step as a UserActionScreen built from a PermissionViewModel, along
 * with two slot composables for its info rows and main image. PermissionCameraScreen gets the
 * ViewModel scoped to the nearest ViewModelStoreOwner and starts a one-time analytics effect. It
 * then reads the current ScreenState and wires the back, main-action and cancel callbacks to that
 * ViewModel. Every function here has the same restart-group shape: it does its work unless nothing
 * changed and the composer may skip, then registers a lambda so Compose can rerun that function
 * alone on recomposition.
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
import androidx.lifecycle.viewmodel.CreationExtras$Empty;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.domain.model.DocumentModel;
import com.gallerex.sdk.presentation.common.ScreenState;
import com.gallerex.sdk.presentation.common.composable.AnimatedColumns;
import com.gallerex.sdk.presentation.common.composable.BigImagePlaceholder;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.UserActionScreenKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;

public abstract class PermissionCameraViewKt2 {
    public static final void PermissionCameraScreen(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(97462533);
        // The int is the caller's Compose change bitmask. When it is 0 and the composer reports it
        // may skip, skipToGroupEnd keeps the previous output instead of running the body.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            // Tracing is emitted only while a Compose trace is active, and each start is paired
            // with the traceEventEnd further down.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(97462533, i, -1, "com.gallerex.sdk.presentation.permission.PermissionCameraScreenView (PermissionCameraView.kt:27)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
            // Outside any ViewModelStoreOwner there is nowhere to scope the ViewModel, so the
            // screen fails fast instead of creating an unowned instance.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider.Factory factory = null;
            CreationExtras creationExtras;
            // Owners that expose default creation extras pass them on so the ViewModel factory can
            // read them; any other owner gets empty extras.
            if (current instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras$Empty.INSTANCE;
            }
            // With no key and no factory, this returns the PermissionViewModel already stored in
            // the owner or creates one there, so recompositions reuse the same instance.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PermissionViewModel.class), current, key, factory, creationExtras, startRestartGroup, 0, 0);
            startRestartGroup.endReplaceableGroup();
            PermissionViewModel permissionViewModel = (PermissionViewModel) viewModel;
            Unit unit = Unit.INSTANCE;
            // Remembered and keyed on the ViewModel: the analytics task is rebuilt only on first
            // composition or when a different ViewModel instance arrives; otherwise the stored one
            // is reused.
            startRestartGroup.startReplaceGroup(-1708867828);
            boolean changed = startRestartGroup.changed(permissionViewModel);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CameraPermissionAnalyticsTask(permissionViewModel, null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceGroup();
            // Because it is keyed on Unit, the effect launches once when the screen enters
            // composition and is not relaunched by recomposition; it is cancelled when the screen
            // leaves.
            EffectsKt.LaunchedEffect(unit, (Function2) rememberedValue, startRestartGroup, 70);
            // Reading the State value here ties this restart group to screenState, so a new
            // ScreenState triggers recomposition with fresh document and loading values.
            ScreenState screenState = (ScreenState) ((State) permissionViewModel.screenState).getValue();
            String stringResource = StringResources_androidKt.stringResource(R.string.cc_permission_screen_title, startRestartGroup, 0);
            // The back, main-action and cancel callbacks use the same remember-on-ViewModel
            // pattern, which keeps stable instances across recompositions.
            startRestartGroup.startReplaceGroup(-1708860848);
            boolean changed2 = startRestartGroup.changed(permissionViewModel);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new BackButtonClickReference(permissionViewModel);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            KFunction kFunction = (KFunction) rememberedValue2;
            startRestartGroup.endReplaceGroup();
            DocumentModel currentDocument = screenState.currentDocument;
            boolean isLoading = screenState.isLoading;
            String str = null;
            Integer num = R.string.cc_permission_camera_main_action_button_text;
            boolean z = false;
            boolean z2 = false;
            boolean z3 = false;
            startRestartGroup.startReplaceGroup(-1708849692);
            boolean changed3 = startRestartGroup.changed(permissionViewModel);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new NavigateOnStageLambda(permissionViewModel);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            startRestartGroup.endReplaceGroup();
            // Primary button: its label comes from the main-action string resource with no literal
            // text, and its click runs the remembered NavigateOnStageLambda on the ViewModel.
            ButtonSettings buttonSettings = new ButtonSettings(str, num, z, z2, z3, (Function0) rememberedValue3, 61);
            String str2 = null;
            Integer num2 = R.string.cc_cancel;
            boolean z4 = false;
            boolean z5 = false;
            boolean z6 = false;
            startRestartGroup.startReplaceGroup(-1708845154);
            boolean changed4 = startRestartGroup.changed(permissionViewModel);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new ResetFlowLambda(permissionViewModel);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            startRestartGroup.endReplaceGroup();
            // The cancel button is built inline with the reset callback; the current document and
            // loading flag come straight from the ScreenState read above.
            UserActionScreenKt.UserActionScreen(stringResource, (Function0) kFunction, PermissionLambdas.mainImageContent, PermissionLambdas.infoSectionContent, false, buttonSettings, new ButtonSettings(str2, num2, z4, z5, z6, (Function0) rememberedValue4, 61), currentDocument, isLoading, false, false, false, startRestartGroup, 3456, 0, 3600);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registering a fresh PermissionScreenLambda with the same flags lets Compose restart
            // just this function when its reads change.
            endRestartGroup.updateScope(new PermissionScreenLambda(i));
        }
    }

    public static final void PermissionInfoSection(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1514893541);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1514893541, i, -1, "com.gallerex.sdk.presentation.permission.InfoSection (PermissionCameraView.kt:52)");
            }
            // The two info rows are passed to AnimatedColumn as composable functions in display
            // order; the other arguments are left null, 0 or false.
            AnimatedColumns.AnimatedColumn(null, 0L, CollectionsKt.listOf((Object[]) new Function2[]{PermissionLambdas.firstInfoRow, PermissionLambdas.secondInfoRow}), null, null, false, startRestartGroup, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CameraViewRecomposeLambda(i));
        }
    }

    public static final void PermissionMainImage(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1427258458);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1427258458, i, -1, "com.gallerex.sdk.presentation.permission.MainImage (PermissionCameraView.kt:73)");
            }
            BigImagePlaceholder.AspectRatioRestrictedContentPlaceholder(PermissionLambdas.placeholderContent, startRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Same restart registration as the other composables, here using
            // CameraViewFooterRecomposeLambda with the incoming flags.
            endRestartGroup.updateScope(new CameraViewFooterRecomposeLambda(i));
        }
    }
}
