/*
 * Composable screen for choosing a country during address capture. It resolves a
 * CountrySelectViewModel from the nearest ViewModelStoreOwner, launches a one-off analytics
 * effect, reads the current view state and hands its fields to the shared country selector screen,
 * together with a handler that forwards selections to the view model. The restart group lets
 * Compose skip the body when nothing changed and re-run it when its scope is invalidated.
 */
package com.gallerex.sdk.presentation.addresscapture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.presentation.addresscapture.viewmodel.CountrySelectViewModel;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.ViewState;
import com.gallerex.sdk.presentation.common.country.CountrySelectorData;
import com.gallerex.sdk.presentation.common.country.CountrySelectorScreenKt;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public abstract class AddressCaptureCountryScreen {
   public static final void AddressCaptureCountryView(Composer composer, int changed) {
      // Opens a restart group under a fixed key; both branches below must reach endRestartGroup so
      // that the group stays balanced.
      composer = composer.startRestartGroup(-943181150);
      // With no parameters, the body runs only when a forced flag arrives or the composer cannot
      // skip; otherwise the previous output is kept.
      if (changed != 0 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-943181150, changed, -1, "com.gallerex.sdk.presentation.addresscapture.AddressCaptureCountryView (AddressCaptureCountryView.kt:10)");
         }

         // Resolve the view model from the current ViewModelStoreOwner
         composer.startReplaceableGroup(1729797275);
         ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
         // Without an owner no view model can be scoped, so composition fails here with a clear
         // message.
         if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         CreationExtras creationExtras;
         // Owners with a default factory supply their own creation extras; any other owner falls
         // back to empty extras.
         if (current instanceof HasDefaultViewModelProviderFactory) {
            creationExtras = ((HasDefaultViewModelProviderFactory)current).getDefaultViewModelCreationExtras();
         } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
         }

         // A null key and a null factory let the owner's default mechanism create the instance or
         // reuse it by class.
         ViewModel model = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(CountrySelectViewModel.class), current, (String)null, (ViewModelProvider.Factory)null, creationExtras, composer, 0, 0);
         composer.endReplaceableGroup();
         CountrySelectViewModel viewModel = (CountrySelectViewModel)model;
         // Keyed on Unit, so the analytics action launches once when this enters composition and
         // is not restarted on recomposition.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, new SelectCountryAnalyticsAction(viewModel, null), composer, 70);
         // Reading the state value here subscribes this scope, so each new view state triggers
         // recomposition.
         ViewState state = (ViewState)((State)((BaseViewModel)viewModel).screenState).getValue();
         // Selections made in the selector reach the view model through the
         // CountrySelectionHandler wrapper.
         CountrySelectorScreenKt.CountrySelectorScreen(state.enabled, state.selectionState, state.suggestionShown, (CountrySelectorData)state.countrySelectorData, new CountrySelectionHandler(viewModel), composer, 4096);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns null when no restart is needed, so the restart lambda is
      // registered only when a scope exists.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Re-invokes this composable with the same changed flags and the force bit when the scope is
         // invalidated.
         scope.updateScope((restartComposer, force) -> {
            AddressCaptureCountryView(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         });
      }

   }
}
