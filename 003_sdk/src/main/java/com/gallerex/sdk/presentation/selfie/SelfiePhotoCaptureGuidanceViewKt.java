/*
 * Composables for the selfie guidance screen, its animated info list and its main image.
 * SelfieCaptureGuidanceView gets SelfieStageViewModel from the current ViewModelStoreOwner and
 * launches an analytics effect keyed on it. It then builds a scaffold with a fixed title, a back
 * action, two singleton content lambdas and a take-picture button that calls into the view model
 * to move to the selfie photo stage. InfoSection and MainImage take no data and render lambdas
 * from ComposableSingletons. Each of the three wraps its body in a restart group that is skipped
 * when its flag is zero and the composer is skipping.
 */
package com.gallerex.sdk.presentation.selfie;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.domain.model.BottomLogoState;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.composable.AnimatedListLayout;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.ContentContainer;
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class SelfiePhotoCaptureGuidanceViewKt {
    public static final void SelfieCaptureGuidanceView(Composer composer, int i) {
        Composer $composer = composer.startRestartGroup(1641576550);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1641576550, i, -1, "com.gallerex.sdk.presentation.selfie.SelfieCaptureGuidanceView (SelfiePhotoCaptureGuidanceView.kt:26)");
            }
            $composer.startReplaceableGroup(1729797275);
            // Without an owner the else branch throws IllegalStateException, so this view needs an
            // owner-providing scope.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
            if (current != null) {
                // Falls back to empty creation extras when the owner has no default factory; the
                // same owner yields the same SelfieStageViewModel across recompositions.
                ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SelfieStageViewModel.class), current, null, null, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, $composer, 0, 0);
                $composer.endReplaceableGroup();
                SelfieStageViewModel viewModel2 = (SelfieStageViewModel) viewModel;
                SelfieGuidanceAnalyticsAction analyticsAction = new SelfieGuidanceAnalyticsAction(viewModel2, null);
                // Keyed on the view model, so the analytics action runs once per view model
                // instance, not on every recomposition.
                EffectsKt.LaunchedEffect(viewModel2, analyticsAction, $composer, 72);
                // Reading the state here subscribes the screen, so changes to the logo state or
                // watermark flag recompose it.
                CaptureUiState captureUiState = (CaptureUiState) viewModel2.uiState.getValue();
                String title = StringResources_androidKt.stringResource(R.string.cc_take_a_selfie, $composer, 0);
                SelfieBackButtonRefN backAction = new SelfieBackButtonRefN(viewModel2);
                BottomLogoState bottomLogoState = captureUiState.bottomLogoState;
                boolean showWatermark = captureUiState.showWatermark;
                // The button shows the take-picture string, and its click handler holds the view
                // model so a press goes through it to the photo stage.
                ButtonSettings buttonSettings = new ButtonSettings(null, R.string.cc_take_picture, false, false, false, false, new NavigateToSelfiePhotoStage(viewModel2), 61);
                ComposableSingletons$SelfiePhotoCaptureGuidanceViewKt singletons = ComposableSingletons$SelfiePhotoCaptureGuidanceViewKt.INSTANCE;
                // Lambdas 1 and 2 are static singleton instances, so passing them adds no new
                // lambda identity on each recomposition.
                ScreenScaffold.Scaffold(title, backAction, singletons.getLambda_1$sdk_nonNfcRelease(), singletons.getLambda_2$sdk_nonNfcRelease(), false, buttonSettings, null, bottomLogoState, showWatermark, false, false, true, false, $composer, 1576320, 48, 5648);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that re-invokes the view with the same flag when it must
        // recompose.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SelfiePhotoCaptureGuidanceViewKt$SelfiePhotoCaptureGuidanceView$1(i));
        }
    }

    public static final void InfoSection(Composer composer, int i) {
        Composer $composer = composer.startRestartGroup(1357924418);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1357924418, i, -1, "com.gallerex.sdk.presentation.selfie.InfoSection (SelfiePhotoCaptureGuidanceView.kt:49)");
            }
            ComposableSingletons$SelfiePhotoCaptureGuidanceViewKt singletons = ComposableSingletons$SelfiePhotoCaptureGuidanceViewKt.INSTANCE;
            // The list holds singleton lambdas 3 and 4 in that order as the items given to
            // AnimatedList.
            AnimatedListLayout.AnimatedList(null, 0L, CollectionsKt.listOf(new Function2[]{singletons.getLambda_3$sdk_nonNfcRelease(), singletons.getLambda_4$sdk_nonNfcRelease()}), null, null, false, $composer, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SelfiePhotoCaptureGuidanceViewKt$InfoSection$1(i));
        }
    }

    public static final void MainImage(Composer composer, int i) {
        Composer $composer = composer.startRestartGroup(1148496013);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1148496013, i, -1, "com.gallerex.sdk.presentation.selfie.MainImage (SelfiePhotoCaptureGuidanceView.kt:70)");
            }
            // The container's content is singleton lambda 5, which does not depend on any argument
            // here.
            ContentContainer.Container(ComposableSingletons$SelfiePhotoCaptureGuidanceViewKt.INSTANCE.getLambda_5$sdk_nonNfcRelease(), $composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers the recomposition callback only when the runtime returns a scope for this
            // group.
            endRestartGroup.updateScope(new SelfiePhotoCaptureGuidanceViewKt$MainImage$1(i));
        }
    }
}
