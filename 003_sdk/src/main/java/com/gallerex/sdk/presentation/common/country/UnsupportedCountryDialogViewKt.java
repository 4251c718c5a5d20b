/*
 * Shows the unsupported-country dialog as a Compose function. It obtains an
 * UnsupportedCountryViewModel from the nearest ViewModelStoreOwner, loads the title and two button
 * labels from string resources, and passes them to ConfirmationDialog.Content. The two button
 * callbacks are AnotherDocumentClick and CloseDialogClick objects wrapping the view model, kept in
 * the composer's remembered slots so they are rebuilt only when the view model instance changes.
 * The restart group opened at the start is closed at the end on both the run and skip paths, and
 * the scope then gets an UnsupportedCountryDialogViewUpdate holding the flag value i.
 */
package com.gallerex.sdk.presentation.common.country;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.presentation.common.composable.ConfirmationDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public abstract class UnsupportedCountryDialogViewKt {

    public static final void UnsupportedCountryDialogView(Composer composer, int i) {
        // The restart group key identifies this function's slot-table state; both branches below
        // fall through to endRestartGroup, so the group is always closed.
        Composer startRestartGroup = composer.startRestartGroup(-2052133163);

        // With no parameters, i is 0 unless recomposition is forced, so the body runs on a forced
        // call or when the composer cannot skip; otherwise the group is skipped.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2052133163, i, -1, "com.gallerex.sdk.presentation.common.country.UnsupportedCountryDialogView (UnsupportedCountryDialogView.kt:11)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            // The owner decides which ViewModelStore holds the model, so recompositions under one
            // owner get the same instance; a missing owner throws instead of creating an unscoped
            // model.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // No key or factory is given, so the provider falls back to its default factory, with
            // the owner's default creation extras when it offers them and empty extras otherwise.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(UnsupportedCountryViewModel.class), current, (String) null, (ViewModelProvider.Factory) null, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 0, 0);
            startRestartGroup.endReplaceableGroup();
            UnsupportedCountryViewModel unsupportedCountryViewModel = (UnsupportedCountryViewModel) viewModel;
            // stringResource reads the texts through the current configuration, so they follow its
            // locale; the title, another-document label and close label fill the dialog's text
            // slots.
            String stringResource = StringResources_androidKt.stringResource(R.string.cc_unsupported_country_dialog_title, startRestartGroup, 0);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.cc_another_doc, startRestartGroup, 0);
            String stringResource3 = StringResources_androidKt.stringResource(R.string.cc_close, startRestartGroup, 0);
            // changed() compares the view model with the value stored at the last composition, so
            // a new AnotherDocumentClick is built on first composition, when the slot is Empty, or
            // when the model instance differs; otherwise the stored callback is reused.
            startRestartGroup.startReplaceGroup(140238352);
            boolean changed = startRestartGroup.changed(unsupportedCountryViewModel);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AnotherDocumentClick(unsupportedCountryViewModel);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            startRestartGroup.endReplaceGroup();
            // Same remember pattern for the close callback, in its own replace group so its slot
            // stays separate from the first one.
            startRestartGroup.startReplaceGroup(140239792);
            boolean changed2 = startRestartGroup.changed(unsupportedCountryViewModel);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new CloseDialogClick(unsupportedCountryViewModel);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            startRestartGroup.endReplaceGroup();
            // The second argument is null and the final mask 2 flags that same parameter as
            // defaulted, so ConfirmationDialog uses its own default there.
            ConfirmationDialog.Content(stringResource, null, stringResource2, stringResource3, function0, (Function0) rememberedValue2, startRestartGroup, 0, 2);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the previous output of this group is kept as is.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it;
        // otherwise the update object keeps i for a later recomposition of this function.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new UnsupportedCountryDialogViewUpdate(i));
        }
    }
}
