/*
 * Shows the router selection screen backed by a RouterViewModel: when defaults are recomputed the
 * view model comes from the current LocalViewModelStoreOwner, otherwise the passed one is kept,
 * and its selection plus two callbacks wrapping it go to RouterSelectionScreen. The restart
 * callback receives the resolved view model and the original flags.
 */
package com.gallerex.sdk.presentation.smartform.router;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.internal.Reflection;

public abstract class RouterSelectionViewKt {
    public static final void RouterSelectionView(RouterViewModel it, Composer $composer, final int $changed) {
        int i;
        RouterViewModel routerViewModel;
        Composer $composer2 = $composer.startRestartGroup(622606269);
        // OR-ing 2 marks the single argument slot as unchanged, so the skip test below depends
        // only on bits 0 and 3 of the caller's flags; with both clear and a skipping composer the
        // body is skipped.
        int $dirty = $changed | 2;
        if (($dirty & 11) != 2 || !$composer2.getSkipping()) {
            $composer2.startDefaults();
            // Bit 0 set with still-valid defaults keeps the passed view model; otherwise the
            // argument is not consulted and one is obtained from the store owner.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                routerViewModel = it;
                i = $dirty & (-15);
            } else {
                $composer2.startReplaceableGroup(1729797275);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                String key = null;
                ViewModelProvider.Factory factory = null;
                CreationExtras extras;
                // Owners with a default factory supply their creation extras; others get
                // CreationExtras.Empty, with no key and no custom factory.
                if (current instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(RouterViewModel.class), current, key, factory, extras, $composer2, 0, 0);
                $composer2.endReplaceableGroup();
                routerViewModel = (RouterViewModel) viewModel;
                // -15 is ~14, so this clears the argument's three flag bits (1–3) before the value
                // is used for tracing; for example 0b1011 becomes 0b0001.
                i = $dirty & (-15);
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(622606269, i, -1, "com.gallerex.sdk.presentation.smartform.router.RouterSelectionView (RouterSelectionView.kt:15)");
            }
            RouterSelectionScreenKt.RouterSelectionScreen(null, routerViewModel.getSelection(), new RouterCardSelectionLambda(routerViewModel), new RouterDismissLambda(routerViewModel), $composer2, 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
            routerViewModel = it;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RouterContentLambda(routerViewModel, $changed));
        }
    }
}
