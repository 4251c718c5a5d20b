/*
 * Composables for a screen titled from the document capture guidance string resource. The main
 * function takes DocumentViewModel2 from the nearest ViewModelStoreOwner, starts a one-time
 * effect, registers an image result launcher and reads the capture UI state. It then hands the
 * title, handlers and buttons to ScreenScaffold. The two smaller functions each wrap fixed content
 * lambdas from the shared singletons, one as an animated list of four items and one inside a
 * content container. Every function skips when unchanged and registers itself for recomposition.
 */
package com.gallerex.sdk.presentation.document;

import androidx.activity.compose.ManagedActivityResultLauncher;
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
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.composable.AnimatedListLayout;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.ContentContainer;
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold;
import com.gallerex.sdk.presentation.common.disk.DiskPermissionLauncher;
import com.gallerex.sdk.presentation.scanner.ScanResult;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class DocumentCaptureGuidanceViewKt {

    /**
     * Reruns its body only when the flags are nonzero or the composer is not skipping.
     */
    public static final void DocumentScannerCaptureGuidanceView(Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(-116056679);
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-116056679, i, -1, "com.gallerex.sdk.presentation.document.DocumentScannerCaptureGuidanceView (DocumentCaptureGuidanceView.kt:32)");
            }
            restartComposer.startReplaceableGroup(1729797275);
            // Throws IllegalStateException when the composition provides no view model owner.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Gets or creates the DocumentViewModel2 stored in this owner, so the screen, the
            // effect and every handler below share one instance.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DocumentViewModel2.class), current, (String) null, (ViewModelProvider.Factory) null, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            DocumentViewModel2 documentViewModel2 = (DocumentViewModel2) viewModel;
            // Because the effect is keyed on Unit, it starts once when this call enters the
            // composition and is not restarted by recomposition. It is cancelled when the call
            // leaves the composition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new DocumentGuidanceAnalyticsEffect(documentViewModel2, null), restartComposer, 70);
            // The launcher is remembered across recompositions. Any result it receives goes to a
            // handler built from the view model.
            ManagedActivityResultLauncher rememberLauncher = DiskPermissionLauncher.rememberLauncher(new DiskImageResultHandler(documentViewModel2), restartComposer);
            // Reading the state value here subscribes this scope, so each new UI state recomposes
            // the screen.
            CaptureUiState captureUiState = (CaptureUiState) ((State) ((BaseViewModel) documentViewModel2).uiState).getValue();
            // This may be null, and the check below then drops the second button.
            ScanResult scanResult = (ScanResult) captureUiState.scanResult;
            // The take-picture button is always present and bound to OpenCameraAction. The second
            // button, built with a placeholder text resource and the picker launcher, appears only
            // when scanResult is non-null and galleryUploadEnabled is true. A null scanResult or a
            // false flag passes null instead. The loading flag and the bottom logo follow the
            // current UI state.
            ScreenScaffold.show(StringResources_androidKt.stringResource(R.string.cc_document_capture_guidance_screen_title, restartComposer, 0), new BackButtonReference(documentViewModel2), ComposableSingletons$DocumentCaptureGuidanceViewKt.INSTANCE.getLambda_1$sdk_nonNfcRelease(), ComposableSingletons$DocumentCaptureGuidanceViewKt.INSTANCE.getLambda_2$sdk_nonNfcRelease(), false, new ButtonSettings((String) null, R.string.cc_take_picture, false, false, false, false, new OpenCameraAction(documentViewModel2), 61), scanResult != null && scanResult.galleryUploadEnabled ? new ButtonSettings((String) null, R.string.cc_place_holder, false, false, false, false, new LaunchImagePickerAction(documentViewModel2, rememberLauncher), 61) : null, captureUiState.bottomLogoState, captureUiState.isLoading, false, false, true, false, restartComposer, 3456, 48, 5648);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets this screen be rerun with the same flags when state it read changes.
            endRestartGroup.updateScope(new DocumentContentRecomposer(i));
        }
    }

    /**
     * Shows singleton lambdas 3 to 6, passed in that order, through AnimatedListLayout. The other
     * arguments are null, 0L or false.
     */
    public static final void InfoSection(Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(2042209950);
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2042209950, i, -1, "com.gallerex.sdk.presentation.document.InfoSection (DocumentCaptureGuidanceView.kt:64)");
            }
            ComposableSingletons$DocumentCaptureGuidanceViewKt composableSingletons$DocumentCaptureGuidanceViewKt = ComposableSingletons$DocumentCaptureGuidanceViewKt.INSTANCE;
            AnimatedListLayout.show(null, 0L, (List<? extends Function2<? super Composer, ? super Integer, Unit>>) CollectionsKt.listOf((Object[]) new Function2[]{composableSingletons$DocumentCaptureGuidanceViewKt.getLambda_3$sdk_nonNfcRelease(), composableSingletons$DocumentCaptureGuidanceViewKt.getLambda_4$sdk_nonNfcRelease(), composableSingletons$DocumentCaptureGuidanceViewKt.getLambda_5$sdk_nonNfcRelease(), composableSingletons$DocumentCaptureGuidanceViewKt.getLambda_6$sdk_nonNfcRelease()}), null, null, false, restartComposer, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DocumentFooterRecomposer(i));
        }
    }

    /**
     * Places singleton lambda 7 inside ContentContainer. It reads no state, so it is skipped
     * whenever the flags are zero and the composer allows skipping.
     */
    public static final void MainImage(Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(2035454195);
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2035454195, i, -1, "com.gallerex.sdk.presentation.document.MainImage (DocumentCaptureGuidanceView.kt:119)");
            }
            ContentContainer.show(ComposableSingletons$DocumentCaptureGuidanceViewKt.INSTANCE.getLambda_7$sdk_nonNfcRelease(), restartComposer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DocumentOverlayRecomposer(i));
        }
    }
}
