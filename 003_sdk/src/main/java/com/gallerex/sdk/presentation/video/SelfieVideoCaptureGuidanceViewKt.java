/*
 * Composables for the selfie video capture guidance screen. The screen composable gets
 * SelfieVideoGuidanceViewModel from the current ViewModelStoreOwner, starts a one-time effect with
 * it and reads the view model's CaptureUiState. It passes the title, back handler, bottom logo,
 * progress flag and a Start button to ScreenScaffold, with two prebuilt singleton lambdas as the
 * content. InfoSection lays out three more singleton lambdas in an AnimatedListLayout, and
 * MainImage wraps a sixth one in a ContentContainer. Each of the three runs in its own restart
 * group and registers its own restart lambda, so Compose can skip or recompose each one
 * separately.
 */
package com.gallerex.sdk.presentation.video;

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
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.composable.AnimatedListLayoutKt;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.ContentContainerKt;
import com.gallerex.sdk.presentation.common.composable.ScreenScaffoldKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class SelfieVideoCaptureGuidanceViewKt {
    public static final void SelfieVideoCaptureGuidanceView(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-68991161);
        if (changed == 0 && restartComposer.getSkipping()) {
            // Skipped when no parameters changed and the composer allows it; in that case the
            // state read further down is not repeated either.
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-68991161, changed, -1,
                        "com.gallerex.sdk.presentation.video.SelfieVideoCaptureGuidanceView (SelfieVideoCaptureGuidanceView.kt:31)");
            }
            restartComposer.startReplaceableGroup(1729797275);
            // With no owner there is no scope for the view model, so the call throws
            // IllegalStateException instead of composing.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider.Factory factory = null;
            CreationExtras extras;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
            // A null key and factory request the owner's default instance of this class, which is
            // shared across recompositions under the same owner.
            ViewModel model = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SelfieVideoGuidanceViewModel.class),
                    owner, key, factory, extras, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            SelfieVideoGuidanceViewModel viewModel = (SelfieVideoGuidanceViewModel) model;

            // ======== Analytics ========
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new GuidanceLaunchedEffect(viewModel, null), restartComposer, 70);

            // ======== ScreenData ========
            CaptureUiState state = (CaptureUiState) ((State) ((BaseViewModel) viewModel).state).getValue();

            // ========= UI =========
            String title = StringResources_androidKt.stringResource(R.string.cc_selfie_video_capture_guidance_screen_title,
                    restartComposer, 0);
            // Back handler built around the view model and given to the scaffold as its back
            // action.
            BackButtonFunctionRef onBack = new BackButtonFunctionRef(viewModel);
            // The bottom logo and the progress flag come from the state value read above. That
            // read happens during composition, so a new state value recomposes this screen and
            // refreshes both.
            BottomLogoState bottomLogo = state.bottomLogo;
            boolean showProgressDialog = state.showProgressDialog;
            // Start button labelled from R.string.cc_start, with its action built from the view
            // model.
            ButtonSettings primaryAction = new ButtonSettings(null, R.string.cc_start, false, false, false, false,
                    new RecordAudioNavLambda(viewModel), 61);
            // The singletons object hands out the same lambda instances on every composition, so
            // the scaffold content is passed by identity each time.
            ComposableSingletons$SelfieVideoCaptureGuidanceViewKt singletons = ComposableSingletons$SelfieVideoCaptureGuidanceViewKt.INSTANCE;
            ScreenScaffoldKt.ScreenScaffold(title, onBack, singletons.getLambda_1$sdk_nonNfcRelease(),
                    singletons.getLambda_2$sdk_nonNfcRelease(), false, primaryAction, null, bottomLogo,
                    showProgressDialog, false, false, false, false, restartComposer, 3456, 0, 7760);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers the restart lambda only when the runtime returns a scope, so Compose can rerun
        // just this screen with the same changed value.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelfieVideoCaptureGuidanceViewRestart(changed));
        }
    }

    /**
     * Takes no inputs besides the composer flags; its three info rows are the third, fourth and
     * fifth singleton lambdas, listed in that order.
     */
    public static final void InfoSection(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(2058500028);
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2058500028, changed, -1,
                        "com.gallerex.sdk.presentation.video.InfoSection (SelfieVideoCaptureGuidanceView.kt:52)");
            }
            ComposableSingletons$SelfieVideoCaptureGuidanceViewKt singletons = ComposableSingletons$SelfieVideoCaptureGuidanceViewKt.INSTANCE;
            // Fetched from the singleton object on each composition, so the list below holds the
            // same three lambda instances every time.
            Function2 firstInfo = singletons.getLambda_3$sdk_nonNfcRelease();
            Function2 secondInfo = singletons.getLambda_4$sdk_nonNfcRelease();
            Function2 thirdInfo = singletons.getLambda_5$sdk_nonNfcRelease();
            AnimatedListLayoutKt.AnimatedListLayout(null, 0L,
                    CollectionsKt.listOf(new Function2[]{firstInfo, secondInfo, thirdInfo}), null, null, false,
                    restartComposer, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InfoSectionRestart(changed));
        }
    }

    /**
     * Shows one prebuilt image lambda inside ContentContainer, with the same skip and restart
     * handling as InfoSection.
     */
    public static final void MainImage(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(2051744273);
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2051744273, changed, -1,
                        "com.gallerex.sdk.presentation.video.MainImage (SelfieVideoCaptureGuidanceView.kt:86)");
            }
            ContentContainerKt.ContentContainer(
                    ComposableSingletons$SelfieVideoCaptureGuidanceViewKt.INSTANCE.getLambda_6$sdk_nonNfcRelease(),
                    restartComposer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Like the other two composables, it registers its own restart lambda so it can recompose
        // on its own.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MainImageRestart(changed));
        }
    }
}
