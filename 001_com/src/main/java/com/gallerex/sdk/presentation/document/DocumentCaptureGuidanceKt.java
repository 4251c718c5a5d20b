/*
 * Renders the document capture guidance screen and its two reusable parts, InfoSection and
 * MainImage. DocumentScannerCaptureGuidanceView looks up the DocumentViewModel from the nearest
 * ViewModelStoreOwner, starts a one-shot effect and registers an image-picker launcher. It then
 * reads the view model's current ScreenState to build the title, buttons, document model and busy
 * flag passed to UserActionScreenView, and the ScannerConfig carried in the state's extra decides
 * whether the picker button appears. Every composable here uses the same restart-group pattern:
 * skip when nothing changed, otherwise emit content, then register an update scope that re-invokes
 * it with the same changed mask.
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
import com.gallerex.sdk.domain.model.DocumentModel;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.ScreenState;
import com.gallerex.sdk.presentation.common.composable.AnimatedColumns;
import com.gallerex.sdk.presentation.common.composable.BigImagePlaceholder;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.UserActionScreenKt;
import com.gallerex.sdk.presentation.common.disk.DiskUtilsKt;
import com.gallerex.sdk.presentation.scanner.ScannerConfig;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Capture guidance screen shown before document capture. It offers a "take picture" button and,
 * when the scanner config enables the picker, a second button that launches the image picker.
 */
public abstract class DocumentCaptureGuidanceKt {
    /**
     * Reads the view model's state value directly, so a new state value recomposes the whole
     * screen; changed is the caller's change mask, and 0 means no parameters changed.
     */
    public static final void DocumentScannerCaptureGuidanceView(Composer composer, int changed) {
        Composer restartedComposer = composer.startRestartGroup(-116056679);
        // With no changed parameters and a composer that may skip, the previous output is kept and
        // the body below does not run.
        if (changed == 0 && restartedComposer.getSkipping()) {
            restartedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-116056679, changed, -1,
                        "com.gallerex.sdk.presentation.document.DocumentScannerCaptureGuidanceView (DocumentCaptureGuidanceView.kt:32)");
            }
            // The view-model lookup sits in its own replaceable group so its composition slots
            // stay in place across recompositions.
            restartedComposer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current;
            // Composing outside any ViewModelStoreOwner fails at once, since there would be no
            // store to keep the view model in.
            if ((current = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartedComposer, 6)) == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider.Factory factory = null;
            Object defaultViewModelCreationExtras;
            // Owners that expose default creation extras pass them to the factory; any other owner
            // gets empty extras.
            if (current instanceof HasDefaultViewModelProviderFactory) {
                defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) current)
                        .getDefaultViewModelCreationExtras();
            } else {
                defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
            }
            // With a null key and factory, viewModel returns the DocumentViewModel already stored
            // in the owner or creates one, so every recomposition sees the same instance.
            ViewModel model = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DocumentViewModel.class), current,
                    key, factory, (CreationExtras) defaultViewModelCreationExtras, restartedComposer, 0, 0);
            restartedComposer.endReplaceableGroup();
            DocumentViewModel viewModel;
            DocumentViewModel stateOwner = viewModel = (DocumentViewModel) model;
            // Keyed on Unit, the effect starts once when the screen enters composition, is not
            // restarted on recomposition, and is cancelled when the screen leaves.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new CaptureGuidanceStartEffect(viewModel, null), restartedComposer,
                    70);
            // Created on every composition before the buttons, because the picker button's action
            // below captures this launcher.
            ManagedActivityResultLauncher launcher = DiskUtilsKt.rememberPickImageLauncher(
                    new DiskImageLoader(viewModel), restartedComposer);
            ScreenState value;
            ScannerConfig config;
            // The state is read once here, so the config, document model and busy flag all come
            // from the same ScreenState value; the extra may be null, which the picker check
            // handles.
            ScannerConfig scannerConfig = config = (ScannerConfig) (value = (ScreenState) ((State) ((BaseViewModel) stateOwner).state)
                    .getValue()).extra;
            String title = StringResources_androidKt.stringResource(R.string.cc_document_capture_guidance_screen_title,
                    restartedComposer, 0);
            DocumentBackButtonReference backClick = new DocumentBackButtonReference(viewModel);
            DocumentModel documentModel = value.documentModel;
            boolean isBusy = value.isBusy;
            // The take-picture button is always present and its action goes to the view model.
            ButtonSettings primaryButton = new ButtonSettings(null, R.string.cc_take_picture, false, false, false,
                    new OpenCameraLambda(viewModel), 61);
            ButtonSettings secondaryButton;
            // The second button is only shown when the scanner config enables the image picker
            if (scannerConfig != null && config.isPickerEnabled) {
                // Its action captures both the view model and the launcher, so tapping it can
                // start the image picker.
                secondaryButton = new ButtonSettings(null, R.string.cc_place_holder, false, false, false,
                        new LaunchImagePickerLambda(viewModel, launcher), 61);
            } else {
                // A null secondary button leaves UserActionScreenView with the take-picture button
                // only.
                secondaryButton = null;
            }
            // The dark and light graphics are shared singletons, so their identity never changes
            // between recompositions.
            UserActionScreenKt.UserActionScreenView(title, backClick, CaptureGuidanceLambdas.darkThemeLambda,
                    CaptureGuidanceLambdas.lightThemeLambda, false, primaryButton, secondaryButton, documentModel,
                    isBusy, false, false, true, restartedComposer, 3456, 48, 1552);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope;
        // endRestartGroup returns null when the body read no observable state; otherwise the scope
        // stores a callback that re-runs this composable with the same changed mask.
        if ((scope = restartedComposer.endRestartGroup()) != null) {
            scope.updateScope(new CaptureGuidanceViewUpdateScope(changed));
        }
    }

    /**
     * Takes no parameters, so it is skipped whenever changed is 0 and the composer allows
     * skipping.
     */
    public static final void InfoSection(Composer composer, int changed) {
        Composer restartedComposer = composer.startRestartGroup(2042209950);
        if (changed == 0 && restartedComposer.getSkipping()) {
            restartedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2042209950, changed, -1,
                        "com.gallerex.sdk.presentation.document.InfoSection (DocumentCaptureGuidanceView.kt:64)");
            }
            // The list order of cutoff, blur, reflection and documents items sets the order in
            // which they appear in the column.
            AnimatedColumns.AnimatedColumn(null, 0L,
                    CollectionsKt.listOf(new Function2[]{CaptureGuidanceLambdas.guidanceItemLambda,
                            CaptureGuidanceLambdas.guidanceItemLambda2, CaptureGuidanceLambdas.guidanceItemLambda3,
                            CaptureGuidanceLambdas.guidanceItemLambda4}), null, null, false, restartedComposer, 384,
                    59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope;
        if ((scope = restartedComposer.endRestartGroup()) != null) {
            scope.updateScope(new InfoSectionUpdateScope(changed));
        }
    }

    /**
     * Passes the shared main image lambda to the placeholder, so the content object is not rebuilt
     * on recomposition.
     */
    public static final void MainImage(Composer composer, int changed) {
        Composer restartedComposer = composer.startRestartGroup(2035454195);
        if (changed == 0 && restartedComposer.getSkipping()) {
            restartedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2035454195, changed, -1,
                        "com.gallerex.sdk.presentation.document.MainImage (DocumentCaptureGuidanceView.kt:119)");
            }
            BigImagePlaceholder.AspectRatioRestrictedContentPlaceholder(CaptureGuidanceLambdas.mainImageLambda,
                    restartedComposer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope;
        if ((scope = restartedComposer.endRestartGroup()) != null) {
            scope.updateScope(new MainImageUpdateScope(changed));
        }
    }
}
