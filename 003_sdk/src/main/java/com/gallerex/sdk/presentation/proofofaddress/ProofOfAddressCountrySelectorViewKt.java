/*
 * Shows the country selector for the proof of address flow. The composable resolves
 * ProofOfAddressViewModel from the current ViewModelStoreOwner, starts a one-time analytics
 * coroutine, and then passes the view model's loading flag, bottom logo settings and country data
 * to CountrySelectorScreen.CountrySelector, together with a CountrySelectionHandler that holds the
 * same view model.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.country.CountrySelectorScreen;
import com.gallerex.sdk.presentation.common.country.CountrySelectorState;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public abstract class ProofOfAddressCountrySelectorViewKt {

    /**
     * Allows user to select a country from the list
     */
    public static final void ProofOfAddressCountrySelectorView(Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(269943129);
        // When i is 0 and the composer allows skipping, the body is not run and the earlier output
        // is kept.
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(269943129, i, -1, "com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressCountrySelectorView (ProofOfAddressCountrySelectorView.kt:11)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
            if (viewModelStoreOwner != null) {
                // Returns the view model already stored in the owner for this class, or creates
                // one, so every recomposition reuses the same instance.
                ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ProofOfAddressViewModel.class), viewModelStoreOwner, null, null, viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 0, 0);
                startRestartGroup.endReplaceableGroup();
                ProofOfAddressViewModel proofOfAddressViewModel = (ProofOfAddressViewModel) viewModel;
                // Because LaunchedEffect is keyed on Unit, its coroutine runs once when the
                // composable enters the composition, does not restart on recomposition, and is
                // cancelled when the composable leaves.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, new SelectCountryAnalyticsCoroutine(proofOfAddressViewModel, null), startRestartGroup, 70);
                CaptureUiState captureUiState = (CaptureUiState) ((State) ((BaseViewModel) proofOfAddressViewModel).uiState).getValue();
                // captureUiState.data is cast to CountrySelectorState, so while this screen is
                // shown the view model's data must be of that type or null; any other type throws
                // ClassCastException.
                CountrySelectorScreen.CountrySelector(captureUiState.isLoading, captureUiState.bottomLogoState, captureUiState.showBottomLogo, (CountrySelectorState) captureUiState.data, new CountrySelectionHandler(proofOfAddressViewModel), startRestartGroup, 4096);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Without an owner the view model cannot be resolved, so composition fails here.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        }
        // Registers ProofOfAddressScreenContent, built with the same flags, as the updater Compose
        // uses to rerun this scope.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProofOfAddressScreenContent(i));
        }
    }
}
