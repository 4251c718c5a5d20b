/*
 * Composable that shows the country picker for address capture. It gets a CountryAwareViewModel
 * from the current ViewModelStoreOwner and starts a launched effect with it. It then reads the
 * view model's CaptureUiState and passes the countries, search query, error and selected country
 * to CountrySelectorScreen.Content, together with a selection callback built on the view model.
 * Restart-group bookkeeping lets Compose skip the body when it is unchanged and run it again later
 * through the registered update scope.
 */
package com.gallerex.sdk.presentation.addresscapture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.presentation.addresscapture.viewmodel.CountryAwareViewModel;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.country.Country2;
import com.gallerex.sdk.presentation.common.country.CountrySelectorScreen;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public abstract class AddressCaptureCountryView {
    public static final void Content(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-943181150);
        // When i is zero and the composer reports skipping, the body is skipped; any nonzero i
        // forces it to run.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-943181150, i, -1, "com.gallerex.sdk.presentation.addresscapture.AddressCaptureCountryView (AddressCaptureCountryView.kt:10)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
            ViewModelStoreOwner current = localViewModelStoreOwner.getCurrent(startRestartGroup, 6);
            // Without an owner the view model has no scope, so composition stops with an
            // exception.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // No key and no factory are passed, so the owner's default factory is used; creation
            // extras come from the owner when it supplies defaults, and are empty otherwise.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(CountryAwareViewModel.class), current, (String) null, (ViewModelProvider.Factory) null, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 0, 0);
            startRestartGroup.endReplaceableGroup();
            CountryAwareViewModel countryAwareViewModel = (CountryAwareViewModel) viewModel;
            BaseViewModel baseViewModel = countryAwareViewModel;
            // Keyed on Unit, so the effect starts once when this content enters composition and is
            // not restarted on recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new AddressCaptureCountryView$Content$1(countryAwareViewModel, null), startRestartGroup, 70);
            // Reading the State value subscribes this scope, so each new CaptureUiState causes
            // recomposition.
            CaptureUiState captureUiState = (CaptureUiState) ((State) baseViewModel.uiState).getValue();
            CountrySelectorScreen.Content(captureUiState.countries, captureUiState.searchQuery, captureUiState.errorState, (Country2) captureUiState.selectedCountry, new AddressCaptureCountryView$Content$2(countryAwareViewModel), startRestartGroup, 4096);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Registers a lambda holding i for Compose to run when this group must recompose; a null
        // scope means no restart is needed.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AddressCaptureCountryView$Content$6(i));
        }
    }
}
