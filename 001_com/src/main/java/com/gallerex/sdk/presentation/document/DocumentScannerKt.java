/*
 * Renders the document scanner screen and derives its title. DocumentScannerView obtains the
 * DocumentScannerViewModel, starts a one-shot effect, then reads the view model's ScreenState: its
 * extra, a DocumentScannerViewData, feeds getTitle and the scanner content, while documentModel
 * and isBusy go to ScreenView. getTitle picks a base string from the document kind and appends the
 * side text from getTitleSuffix, both by way of the case tables in DocumentKindSwitchMap. Both
 * helpers read string resources, so they must be called during composition with the active
 * composer.
 */
package com.gallerex.sdk.presentation.document;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.data.remote.model.DocumentKind;
import com.gallerex.sdk.data.remote.model.DocumentSide;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.ScreenState;
import com.gallerex.sdk.presentation.common.composable.ScreenViewComposables;
import com.gallerex.sdk.presentation.theme.ThemeColors2;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Document scanner screen. The title is built from the selected document kind and side.
 */
public abstract class DocumentScannerKt {
    /**
     * Passes the theme's white and black colors and a back button wired to the view model to
     * ScreenView; the body is skipped when changed is 0 and the composer can skip.
     */
    public static final void DocumentScannerView(Composer composer, int changed) {
        Composer restartedComposer = composer.startRestartGroup(1217504749);
        if (changed == 0 && restartedComposer.getSkipping()) {
            restartedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1217504749, changed, -1,
                        "com.gallerex.sdk.presentation.document.DocumentScannerView (DocumentScannerView.kt:26)");
            }
            // Grouping the lookup keeps its composition slots in the same place whether or not the
            // view model already exists.
            restartedComposer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current;
            // Composing outside any ViewModelStoreOwner is an error, not a silent fallback.
            if ((current = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartedComposer, 6)) == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String key = null;
            ViewModelProvider.Factory factory = null;
            Object defaultViewModelCreationExtras;
            if (current instanceof HasDefaultViewModelProviderFactory) {
                defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) current)
                        .getDefaultViewModelCreationExtras();
            } else {
                defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
            }
            // A null key and factory return the owner's existing DocumentScannerViewModel, or
            // create one with the default factory and the owner's creation extras.
            ViewModel model = ViewModelKt.viewModel(
                    Reflection.getOrCreateKotlinClass(DocumentScannerViewModel.class), current, key, factory,
                    (CreationExtras) defaultViewModelCreationExtras, restartedComposer, 0, 0);
            restartedComposer.endReplaceableGroup();
            DocumentScannerViewModel viewModel;
            DocumentScannerViewModel stateOwner = viewModel = (DocumentScannerViewModel) model;
            // Keyed on Unit, so the effect runs once each time the screen enters composition, not
            // on every recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new ScannerStartEffect(viewModel, null), restartedComposer, 70);
            ScreenState value;
            DocumentScannerViewData extra;
            // The extra is read once and shared by the title and the scanner content, so both
            // reflect the same state value; it may be null, which getTitle handles.
            String title = getTitle(extra = (DocumentScannerViewData) (value = (ScreenState) ((State) ((BaseViewModel) stateOwner).state)
                    .getValue()).extra, restartedComposer);
            long whiteColor = ThemeColors2.white;
            long blackColor = ThemeColors2.black;
            // Reading documentModel and isBusy from the state subscribes this composable to it;
            // the content lambda is remembered and tracked, so each recomposition updates it with
            // the latest extra, state and view model.
            ScreenViewComposables.ScreenView(title,
                    ((ScreenState) ((State) ((BaseViewModel) viewModel).state).getValue()).documentModel,
                    ((ScreenState) ((State) ((BaseViewModel) viewModel).state).getValue()).isBusy, true, 0L,
                    whiteColor, blackColor, new BackButtonClickReference(viewModel), false,
                    ComposableLambdaKt.rememberComposableLambda(1941727503, true,
                            new ScannerContent(extra, value, viewModel), restartedComposer, 54),
                    restartedComposer, 805309440, 272);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope;
        if ((scope = restartedComposer.endRestartGroup()) != null) {
            scope.updateScope(new DocumentScannerViewUpdateScope(changed));
        }
    }

    /**
     * Joins the kind's base string and the side suffix. For example, kind ordinal 1 with side
     * ordinal 0 yields the driving licence string, a space and the front suffix; null data or an
     * unlisted kind gives the generic scanner title.
     */
    public static final String getTitle(DocumentScannerViewData data, Composer composer) {
        int changed = 8;
        composer.startReplaceGroup(-1944315156);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1944315156, changed, -1,
                    "com.gallerex.sdk.presentation.document.getTitle (DocumentScannerView.kt:64)");
        }
        DocumentKind kind;
        // Null data counts as no kind, which selects the default title.
        if (data != null) {
            kind = data.getDocumentType();
        } else {
            kind = null;
        }
        String title;
        // A null kind becomes -1, which matches no case, because calling ordinal() on null would
        // throw.
        switch (kind == null ? -1
                : DocumentKindSwitchMap.$SwitchMap$com$gallerex$sdk$data$remote$model$DocumentKind[kind.ordinal()]) {
            case 1:
                // Each branch opens its own replace group, so a change of kind between
                // recompositions swaps the whole group in the slot table.
                composer.startReplaceGroup(220987328);
                title = StringResources_androidKt.stringResource(R.string.cc_passport, composer, 0);
                composer.endReplaceGroup();
                break;
            case 2:
                composer.startReplaceGroup(220988967);
                title = StringResources_androidKt.stringResource(R.string.cc_driving_license, composer, 0);
                composer.endReplaceGroup();
                break;
            case 3:
                composer.startReplaceGroup(220991054);
                title = StringResources_androidKt.stringResource(R.string.cc_national_identity_card, composer, 0);
                composer.endReplaceGroup();
                break;
            case 4:
                composer.startReplaceGroup(220993195);
                title = StringResources_androidKt.stringResource(
                        R.string.cc_document_scanner_screen_title_residence_permit_card, composer, 0);
                composer.endReplaceGroup();
                break;
            // Reached for a null kind and for every kind whose table entry is 0.
            default:
                composer.startReplaceGroup(220995829);
                title = StringResources_androidKt.stringResource(R.string.cc_document_scanner_screen_title, composer,
                        0);
                composer.endReplaceGroup();
                break;
        }
        String suffix;
        // No data means no side and so no suffix; getTitleSuffix itself requires non-null data.
        if (data == null) {
            suffix = "";
        } else {
            suffix = getTitleSuffix(data, composer);
        }
        // Example: a passport with side ordinal 1 gives the passport string followed by a space
        // and the back string.
        String result = title + suffix;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the start; every path reaches it, so starts and ends stay
        // balanced.
        composer.endReplaceGroup();
        return result;
    }

    /**
     * Returns a leading space plus the side word, or an empty string when the side is null or not
     * in the table, so getTitle can append it directly.
     */
    public static final String getTitleSuffix(DocumentScannerViewData data, Composer composer) {
        int changed = 8;
        composer.startReplaceGroup(-1219842915);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1219842915, changed, -1,
                    "com.gallerex.sdk.presentation.document.getTitleSuffix (DocumentScannerView.kt:73)");
        }
        DocumentSide side;
        int index;
        // A null side becomes -1 and so falls to the empty-suffix branch.
        if ((side = data.getDocumentSide()) == null) {
            index = -1;
        } else {
            index = DocumentKindSwitchMap.$SwitchMap$com$gallerex$sdk$data$remote$model$DocumentSide[side.ordinal()];
        }
        String suffix;
        if (index != 1) {
            if (index != 2) {
                // The empty group is still opened and closed so this branch holds its own slot
                // like the other two.
                composer.startReplaceGroup(899742280);
                composer.endReplaceGroup();
                suffix = "";
            } else {
                composer.startReplaceGroup(-525166701);
                // Case 2 comes from side ordinal 1.
                suffix = " " + StringResources_androidKt.stringResource(R.string.cc_back, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            // Case 1 comes from side ordinal 0.
            composer.startReplaceGroup(-525169223);
            suffix = " " + StringResources_androidKt.stringResource(
                    R.string.cc_document_scanner_screen_title_front_suffix, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return suffix;
    }
}
