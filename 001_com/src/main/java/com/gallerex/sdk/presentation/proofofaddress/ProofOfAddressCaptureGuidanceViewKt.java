/*
 * Builds the proof-of-address capture guidance screen from a PoaCaptureViewModel. It always has a
 * take-picture button and, when the scanner config allows it, a second button that picks an image
 * from storage. The main function waits for ScreenState to carry a ScannerConfig and renders
 * nothing until then; after that it routes back, capture and upload clicks to the ViewModel. Two
 * more composables render four animated info rows and a placeholder image. Each function uses the
 * restart-group pattern so Compose can rerun it alone.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider$Factory;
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
import com.gallerex.sdk.presentation.common.disk.DiskUtilsKt;
import com.gallerex.sdk.presentation.scanner.ScannerConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class ProofOfAddressCaptureGuidanceViewKt {
    public static final void ProofOfAddressCaptureGuidanceScreen(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1512593417);
        // The body is skipped only when the caller's change flags are 0 and the composer allows
        // skipping.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1512593417, i, -1, "com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerCaptureGuidanceView (ProofOfAddressCaptureGuidanceView.kt:31)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
            // Fails fast when no ViewModelStoreOwner is in scope, since the ViewModel would have
            // nowhere to live.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider$Factory factory = null;
            CreationExtras creationExtras;
            if (current instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras$Empty.INSTANCE;
            }
            // Returns the PoaCaptureViewModel already held by the owner, or creates it there with
            // the owner's default extras, so every recomposition sees the same instance.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PoaCaptureViewModel.class), current, key, factory, creationExtras, startRestartGroup, 0, 0);
            startRestartGroup.endReplaceableGroup();
            PoaCaptureViewModel poaCaptureViewModel = (PoaCaptureViewModel) viewModel;
            // The launcher is created before the config check, so it exists on every pass whether
            // or not the upload button is shown; its DiskImageLoadLambda wraps the ViewModel.
            ManagedActivityResultLauncher rememberPickImageLauncher = DiskUtilsKt.rememberPickImageLauncher(new DiskImageLoadLambda(poaCaptureViewModel), startRestartGroup);
            ScreenState screenState = (ScreenState) ((State) poaCaptureViewModel.screenState).getValue();
            ScannerConfig scannerConfig = (ScannerConfig) screenState.scannerConfig;
            // Until the ViewModel supplies a ScannerConfig the screen draws nothing. Tracing and
            // the restart group are closed here by hand and the scope is registered, because this
            // return skips the normal closing code at the end.
            if (scannerConfig == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    // Because screenState was read inside this group, a later ScreenState that
                    // carries a config recomposes this scope and reaches the full layout.
                    endRestartGroup.updateScope(new ProofOfAddressScreenLambda(i));
                    return;
                }
                return;
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.cc_document_capture_guidance_screen_title, startRestartGroup, 0);
            BackButtonClickRef backButtonClickRef = new BackButtonClickRef(poaCaptureViewModel);
            // The document is read from the State again rather than from the local screenState;
            // isLoading below uses the local copy.
            DocumentModel currentDocument = ((ScreenState) ((State) poaCaptureViewModel.screenState).getValue()).currentDocument;
            boolean isLoading = screenState.isLoading;
            // Take-picture is always the primary button, and its click runs CameraCaptureLambda on
            // the ViewModel.
            ButtonSettings buttonSettings = new ButtonSettings(null, R.string.cc_take_picture, false, false, false, new CameraCaptureLambda(poaCaptureViewModel), 61);
            ButtonSettings buttonSettings2 = null;
            // The second button is created only when placeholderEnabled is true; otherwise null is
            // passed in its slot.
            if (scannerConfig.placeholderEnabled) {
                // Its click uses UploadImageLambda, which holds both the ViewModel and the
                // pick-image launcher.
                buttonSettings2 = new ButtonSettings(null, R.string.cc_place_holder, false, false, false, new UploadImageLambda(poaCaptureViewModel, rememberPickImageLauncher), 61);
            }
            // Unlike the other guidance screens, the last flag before the composer is true here.
            UserActionScreenKt.UserActionScreen(stringResource, backButtonClickRef, ProofOfAddressCaptureLambdas.mainImageContent, ProofOfAddressCaptureLambdas.infoSectionContent, false, buttonSettings, buttonSettings2, currentDocument, isLoading, false, false, true, startRestartGroup, 3456, 48, 1552);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
        if (endRestartGroup2 != null) {
            // On the normal path the scope is registered with ProofOfAddressSectionLambda, not the
            // lambda used on the early-return path.
            endRestartGroup2.updateScope(new ProofOfAddressSectionLambda(i));
        }
    }

    public static final void ProofOfAddressCaptureInfoSection(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1792019034);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1792019034, i, -1, "com.gallerex.sdk.presentation.proofofaddress.InfoSection (ProofOfAddressCaptureGuidanceView.kt:60)");
            }
            // The four info rows are passed to AnimatedColumn in display order; the other
            // arguments are null, 0 or false.
            AnimatedColumns.AnimatedColumn(null, 0L, CollectionsKt.listOf((Object[]) new Function2[]{ProofOfAddressCaptureLambdas.firstInfoRow, ProofOfAddressCaptureLambdas.secondInfoRow, ProofOfAddressCaptureLambdas.thirdInfoRow, ProofOfAddressCaptureLambdas.fourthInfoRow}), null, null, false, startRestartGroup, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CaptureOverlayLambda(i));
        }
    }

    public static final void ProofOfAddressCaptureMainImage(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1143268049);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1143268049, i, -1, "com.gallerex.sdk.presentation.proofofaddress.MainImage (ProofOfAddressCaptureGuidanceView.kt:93)");
            }
            // Supplies the placeholder content to AspectRatioRestrictedContentPlaceholder; the
            // restart registration below mirrors the other composables.
            BigImagePlaceholder.AspectRatioRestrictedContentPlaceholder(ProofOfAddressCaptureLambdas.placeholderContent, startRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProofOfAddressCaptureScopeLambda(i));
        }
    }
}
