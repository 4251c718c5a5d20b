/*
 * Draws the proof of address capture guidance screen with Jetpack Compose. The main composable
 * resolves the ProofOfAddressActions view model from the current ViewModelStoreOwner and reads its
 * ui state. It then passes a title, a back handler, two content lambdas and button settings to
 * ScreenScaffold.Screen. InfoSection lays out four animated list items, and MainImage wraps an
 * image lambda in a ContentContainer; both take their content from ComposableSingletons lambdas.
 * Each composable opens a restart group with a fixed key and, when the group ends, registers an
 * updater built from the same int so that Compose can rerun that scope.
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
import com.gallerex.sdk.presentation.common.disk.DiskPermissionLauncher;
import com.gallerex.sdk.presentation.scanner.ScanResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class ProofOfAddressCaptureGuidanceViewKt {
    /**
     * Capture guidance screen with a take picture button and, when enabled, an upload from disk button
     */
    public static final void ProofOfAddressScannerCaptureGuidanceView(Composer composer, int i) {
        // The fixed key identifies this group in the composition; changing the key makes Compose
        // treat the group as new.
        Composer startRestartGroup = composer.startRestartGroup(-1512593417);
        // When there are no change flags (i is 0) and the composer allows skipping, the body is
        // not run again and the previous output stays on screen.
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1512593417, i, -1, "com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerCaptureGuidanceView (ProofOfAddressCaptureGuidanceView.kt:31)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            // The owner comes from the composition local; if none is provided, the else branch
            // throws IllegalStateException.
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
            if (viewModelStoreOwner != null) {
                // viewModel returns the instance already stored in the owner for this class, or
                // creates one, so recompositions share one view model. Owners that have a default
                // factory also supply their default creation extras; all other owners pass
                // CreationExtras.Empty.
                ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ProofOfAddressActions.class), viewModelStoreOwner, null, null, viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 0, 0);
                startRestartGroup.endReplaceableGroup();
                ProofOfAddressActions proofOfAddressActions = (ProofOfAddressActions) viewModel;
                // The launcher is remembered across recompositions and is built with a
                // FilePickedHandler that holds the same actions object.
                ManagedActivityResultLauncher launcher = DiskPermissionLauncher.rememberLauncher(new FilePickedHandler(proofOfAddressActions), startRestartGroup);
                // The state value is read through State during composition, so any later change to
                // uiState causes this scope to recompose.
                CaptureUiState captureUiState = (CaptureUiState) ((State) ((BaseViewModel) proofOfAddressActions).uiState).getValue();
                ScanResult scanResult = (ScanResult) captureUiState.data;
                // With no scan data there is nothing to draw. The trace is closed, the group is
                // ended, a CaptureGuidanceSkippedUpdater is registered, and the method returns
                // early. Returning here keeps the updater at the end of the method from being
                // registered a second time.
                if (scanResult == null) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                    if (endRestartGroup != null) {
                        endRestartGroup.updateScope(new CaptureGuidanceSkippedUpdater(i));
                        return;
                    }
                    return;
                }
                String title = StringResources_androidKt.stringResource(R.string.cc_document_capture_guidance_screen_title, startRestartGroup, 0);
                CaptureGuidanceBackClickHandler backClickHandler = new CaptureGuidanceBackClickHandler(proofOfAddressActions);
                BottomLogoState bottomLogoState = ((CaptureUiState) ((State) ((BaseViewModel) proofOfAddressActions).uiState).getValue()).bottomLogoState;
                boolean z = captureUiState.showBottomLogo;
                ButtonSettings buttonSettings = new ButtonSettings(null, R.string.cc_take_picture, false, false, false, false, new LiveCaptureClickHandler(proofOfAddressActions), 61);
                // The second button exists only when the scan result enables upload from disk; its
                // handler holds both the actions object and the launcher. When upload is disabled,
                // null is passed in its place.
                ButtonSettings buttonSettings2 = scanResult.isUploadFromDiskEnabled ? new ButtonSettings(null, R.string.cc_place_holder, false, false, false, false, new UploadClickHandler(proofOfAddressActions, launcher), 61) : null;
                ComposableSingletons$ProofOfAddressCaptureGuidanceViewKt composableSingletons$ProofOfAddressCaptureGuidanceViewKt = ComposableSingletons$ProofOfAddressCaptureGuidanceViewKt.INSTANCE;
                ScreenScaffold.Screen(title, backClickHandler, composableSingletons$ProofOfAddressCaptureGuidanceViewKt.getLambda_1$sdk_nonNfcRelease(), composableSingletons$ProofOfAddressCaptureGuidanceViewKt.getLambda_2$sdk_nonNfcRelease(), false, buttonSettings, buttonSettings2, bottomLogoState, z, false, false, true, false, startRestartGroup, 3456, 48, 5648);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Without an owner the view model cannot be resolved, so composition stops here.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        }
        // This line is reached both on the skipped path and after a full render, and it registers
        // the updater that Compose uses to rerun this composable with the same flags.
        ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new ProofOfAddressScreenUpdater(i));
        }
    }

    /**
     * Shows the ComposableSingletons lambdas 3 to 6 as a single AnimatedList. This composable
     * takes no view model and reads no state, so it is skipped whenever i is 0 and skipping is
     * allowed.
     */
    public static final void InfoSection(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1792019034);
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1792019034, i, -1, "com.gallerex.sdk.presentation.proofofaddress.InfoSection (ProofOfAddressCaptureGuidanceView.kt:60)");
            }
            ComposableSingletons$ProofOfAddressCaptureGuidanceViewKt composableSingletons$ProofOfAddressCaptureGuidanceViewKt = ComposableSingletons$ProofOfAddressCaptureGuidanceViewKt.INSTANCE;
            Function2 firstItem = composableSingletons$ProofOfAddressCaptureGuidanceViewKt.getLambda_3$sdk_nonNfcRelease();
            Function2 secondItem = composableSingletons$ProofOfAddressCaptureGuidanceViewKt.getLambda_4$sdk_nonNfcRelease();
            Function2 thirdItem = composableSingletons$ProofOfAddressCaptureGuidanceViewKt.getLambda_5$sdk_nonNfcRelease();
            Function2 fourthItem = composableSingletons$ProofOfAddressCaptureGuidanceViewKt.getLambda_6$sdk_nonNfcRelease();
            // listOf keeps the items in order from first to fourth, and AnimatedList receives them
            // in that order.
            AnimatedListLayout.AnimatedList(null, 0L, CollectionsKt.listOf(new Function2[]{firstItem, secondItem, thirdItem, fourthItem}), null, null, false, startRestartGroup, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CaptureGuidanceInfoSectionUpdater(i));
        }
    }

    /**
     * Wraps the image lambda 7 in a ContentContainer. Like InfoSection, it holds no state and
     * registers its own updater.
     */
    public static final void MainImage(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1143268049);
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1143268049, i, -1, "com.gallerex.sdk.presentation.proofofaddress.MainImage (ProofOfAddressCaptureGuidanceView.kt:93)");
            }
            ContentContainer.Container(ComposableSingletons$ProofOfAddressCaptureGuidanceViewKt.INSTANCE.getLambda_7$sdk_nonNfcRelease(), startRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CaptureGuidanceMainImageUpdater(i));
        }
    }
}
