/*
 * Draws the guidance screen shown before the proof of address step with Jetpack Compose. The main
 * composable resolves GuidanceViewModel from the current ViewModelStoreOwner and starts a
 * coroutine once when it enters the composition. It then hands a title, a back handler, two
 * content lambdas and a single start button to ScreenScaffold.Screen. InfoSection shows three
 * animated list items and MainImage wraps an image lambda in a ContentContainer; both take their
 * content from ComposableSingletons lambdas. Each composable opens a restart group with a fixed
 * key and registers its own updater when the group ends.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class ProofOfAddressStepGuidanceViewKt {

    /**
     * Guidance screen shown before the proof of address step, with a start button
     */
    public static final void ProofOfAddressStepGuidanceView(Composer composer, int i) {
        // The fixed key identifies this group in the composition; changing the key makes Compose
        // treat the group as new.
        Composer startRestartGroup = composer.startRestartGroup(-729213393);
        // When there are no change flags (i is 0) and the composer allows skipping, the body is
        // skipped and the earlier output stays on screen.
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-729213393, i, -1, "com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressStepGuidanceView (ProofOfAddressStepGuidanceView.kt:31)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            // The owner comes from the composition local; if none is provided, the else branch
            // throws IllegalStateException.
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
            if (viewModelStoreOwner != null) {
                // viewModel returns the GuidanceViewModel already stored in the owner, or creates
                // one, so recompositions reuse one instance. The owner's default creation extras
                // are used when it has a default factory; otherwise CreationExtras.Empty is
                // passed.
                ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(GuidanceViewModel.class), viewModelStoreOwner, null, null, viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 0, 0);
                startRestartGroup.endReplaceableGroup();
                GuidanceViewModel guidanceViewModel = (GuidanceViewModel) viewModel;
                // Because LaunchedEffect is keyed on Unit, GuidanceShownCoroutine runs once when
                // the screen enters the composition, is not restarted by recomposition, and is
                // cancelled when the screen leaves.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, new GuidanceShownCoroutine(guidanceViewModel, null), startRestartGroup, 70);
                // Reading uiState through State here makes this scope recompose whenever the state
                // changes.
                CaptureUiState captureUiState = (CaptureUiState) ((State) ((BaseViewModel) guidanceViewModel).uiState).getValue();
                String title = StringResources_androidKt.stringResource(R.string.cc_title_poa, startRestartGroup, 0);
                BackButtonClickHandler backButtonClickHandler = new BackButtonClickHandler(guidanceViewModel);
                BottomLogoState bottomLogoState = captureUiState.bottomLogoState;
                boolean z = captureUiState.showBottomLogo;
                // The start button is the only button. It carries a ProofOfAddressNavigationAction
                // that holds the view model, and null is passed for the second button below.
                ButtonSettings buttonSettings = new ButtonSettings(null, R.string.cc_start, false, false, false, false, new ProofOfAddressNavigationAction(guidanceViewModel), 61);
                ComposableSingletons$ProofOfAddressStepGuidanceViewKt composableSingletons$ProofOfAddressStepGuidanceViewKt = ComposableSingletons$ProofOfAddressStepGuidanceViewKt.INSTANCE;
                // Unlike the capture guidance screen, this screen has no early return on missing
                // data, because it reads only the title, the logo settings and the logo flag from
                // state.
                ScreenScaffold.Screen(title, backButtonClickHandler, composableSingletons$ProofOfAddressStepGuidanceViewKt.getLambda_1$sdk_nonNfcRelease(), composableSingletons$ProofOfAddressStepGuidanceViewKt.getLambda_2$sdk_nonNfcRelease(), false, buttonSettings, null, bottomLogoState, z, false, false, false, false, startRestartGroup, 3456, 0, 7760);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        }
        // This line is reached on both the skipped path and the full render, and it registers
        // ProofOfAddressPreviewUpdater with the same flags as this scope's updater.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProofOfAddressPreviewUpdater(i));
        }
    }

    /**
     * Shows the ComposableSingletons lambdas 3 to 5 as one AnimatedList, in list order. This
     * composable takes no view model and reads no state, so it is skipped whenever i is 0 and
     * skipping is allowed.
     */
    public static final void InfoSection(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(445806728);
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(445806728, i, -1, "com.gallerex.sdk.presentation.proofofaddress.InfoSection (ProofOfAddressStepGuidanceView.kt:52)");
            }
            ComposableSingletons$ProofOfAddressStepGuidanceViewKt composableSingletons$ProofOfAddressStepGuidanceViewKt = ComposableSingletons$ProofOfAddressStepGuidanceViewKt.INSTANCE;
            Function2 firstItem = composableSingletons$ProofOfAddressStepGuidanceViewKt.getLambda_3$sdk_nonNfcRelease();
            Function2 secondItem = composableSingletons$ProofOfAddressStepGuidanceViewKt.getLambda_4$sdk_nonNfcRelease();
            Function2 thirdItem = composableSingletons$ProofOfAddressStepGuidanceViewKt.getLambda_5$sdk_nonNfcRelease();
            AnimatedListLayout.AnimatedList(null, 0L, CollectionsKt.listOf(new Function2[]{firstItem, secondItem, thirdItem}), null, null, false, startRestartGroup, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StepGuidanceInfoSectionUpdater(i));
        }
    }

    /**
     * Wraps the image lambda 6 in a ContentContainer. It holds no state of its own and registers
     * StepGuidanceMainImageUpdater when its group ends.
     */
    public static final void MainImage(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1673747923);
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1673747923, i, -1, "com.gallerex.sdk.presentation.proofofaddress.MainImage (ProofOfAddressStepGuidanceView.kt:82)");
            }
            ContentContainer.Container(ComposableSingletons$ProofOfAddressStepGuidanceViewKt.INSTANCE.getLambda_6$sdk_nonNfcRelease(), startRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StepGuidanceMainImageUpdater(i));
        }
    }
}
