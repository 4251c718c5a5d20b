/*
 * Shows the first proof-of-address step: a titled UserActionScreen with a single start button,
 * backed by a ProofOfAddressViewModel. On entry it launches a one-time tracking effect. It then
 * reads ScreenState for the current document and loading flag and routes back and start clicks to
 * the ViewModel. Two further composables render three animated info rows and a placeholder image,
 * and every function uses the same restart-group pattern.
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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class ProofOfAddressStepGuidanceViewKt {
    public static final void ProofOfAddressStepGuidanceScreen(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-729213393);
        // The body runs unless the change flags are 0 and the composer allows skipping.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-729213393, i, -1, "com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressStepGuidanceView (ProofOfAddressStepGuidanceView.kt:31)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
            // Without a ViewModelStoreOwner in scope the screen throws instead of building an
            // unscoped ViewModel.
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
            // Returns the owner's existing ProofOfAddressViewModel or creates it, using default
            // creation extras when the owner offers them, so recompositions share one instance.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ProofOfAddressViewModel.class), current, key, factory, creationExtras, startRestartGroup, 0, 0);
            startRestartGroup.endReplaceableGroup();
            ProofOfAddressViewModel proofOfAddressViewModel = (ProofOfAddressViewModel) viewModel;
            // Because it is keyed on Unit, the tracking task starts once when the screen enters
            // composition and is cancelled when it leaves. A new lambda object is built on each
            // pass, but only the first one is launched.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new TrackGuidanceSuspendLambda(proofOfAddressViewModel, null), startRestartGroup, 70);
            // Reading the State here makes a new ScreenState recompose this screen with its
            // document and loading values.
            ScreenState screenState = (ScreenState) ((State) proofOfAddressViewModel.screenState).getValue();
            String stringResource = StringResources_androidKt.stringResource(R.string.cc_title_poa, startRestartGroup, 0);
            // The back and start callbacks are created anew on each composition, unlike the
            // remembered callbacks of the permission screen.
            DocumentBackButtonClickRef documentBackButtonClickRef = new DocumentBackButtonClickRef(proofOfAddressViewModel);
            DocumentModel currentDocument = screenState.currentDocument;
            boolean isLoading = screenState.isLoading;
            // Only a primary start button is given, and the secondary button argument is null.
            UserActionScreenKt.UserActionScreen(stringResource, documentBackButtonClickRef, ProofOfAddressStepLambdas.mainImageContent, ProofOfAddressStepLambdas.infoSectionContent, false, new ButtonSettings(null, R.string.cc_start, false, false, false, new ProofOfAddressNavigationLambda(proofOfAddressViewModel), 61), null, currentDocument, isLoading, false, false, false, startRestartGroup, 3456, 0, 3664);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope is rebuilt with ProofOfAddressQualityCheckerLambda carrying the
            // incoming flags, which lets Compose rerun this function alone.
            endRestartGroup.updateScope(new ProofOfAddressQualityCheckerLambda(i));
        }
    }

    public static final void ProofOfAddressInfoSection(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(445806728);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(445806728, i, -1, "com.gallerex.sdk.presentation.proofofaddress.InfoSection (ProofOfAddressStepGuidanceView.kt:52)");
            }
            // Three info rows in display order; the other AnimatedColumn arguments are null, 0 or
            // false.
            AnimatedColumns.AnimatedColumn(null, 0L, CollectionsKt.listOf((Object[]) new Function2[]{ProofOfAddressStepLambdas.firstInfoRow, ProofOfAddressStepLambdas.secondInfoRow, ProofOfAddressStepLambdas.thirdInfoRow}), null, null, false, startRestartGroup, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart registration for the info section, via CaptureScreenLambda.
            endRestartGroup.updateScope(new CaptureScreenLambda(i));
        }
    }

    public static final void ProofOfAddressMainImage(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1673747923);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1673747923, i, -1, "com.gallerex.sdk.presentation.proofofaddress.MainImage (ProofOfAddressStepGuidanceView.kt:82)");
            }
            // Hands ProofOfAddressStepLambdas.placeholderContent to the aspect-ratio placeholder;
            // nothing here depends on the ViewModel.
            BigImagePlaceholder.AspectRatioRestrictedContentPlaceholder(ProofOfAddressStepLambdas.placeholderContent, startRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart registration for the main image, via CaptureDialogLambda with the same
            // flags.
            endRestartGroup.updateScope(new CaptureDialogLambda(i));
        }
    }
}
