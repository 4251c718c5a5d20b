/*
 * Renders the proof-of-address capture screen and builds its title from the current capture state.
 * The screen composable gets ProofOfAddressStepViewModel from the current ViewModelStoreOwner and
 * starts a LaunchedEffect keyed on it. It then reads CaptureUiState and passes the title, logo
 * state, watermark flag, close action and a content lambda into ScreenView.ScreenScaffold.
 * getTitle maps the document kind to a string resource and appends the side suffix from
 * getTitleSuffix. For example, a bank statement on its back side gives the bank statement string,
 * a space, then the back string. Both helpers open and close their own replace groups, so they
 * must be called from inside a composition.
 */
package com.gallerex.sdk.presentation.proofofaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.data.remote.model.DocumentSide;
import com.gallerex.sdk.data.remote.model.DocumentKind;
import com.gallerex.sdk.domain.model.BottomLogoState;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.composable.ScreenView;
import com.gallerex.sdk.presentation.theme.ColorPalette;

import kotlin.jvm.internal.Reflection;

public abstract class ProofOfAddressScannerViewKt {
    /**
     * Recomposes the body when $changed is nonzero or the composer is not skipping; otherwise it
     * skips to the group end and keeps the previous output.
     */
    public static final void ProofOfAddressScannerScreenView(Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(1756435835);
        if ($changed != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1756435835, $changed, -1, "com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerScreenView (ProofOfAddressScannerView.kt:28)");
            }
            $composer.startReplaceableGroup(1729797275);
            // A null owner takes the else branch and throws IllegalStateException, so this screen
            // can only be hosted where an owner is provided.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
            if (current != null) {
                // Uses the owner's default creation extras when it has a default factory and empty
                // extras otherwise, so repeated compositions under the same owner get the same
                // ViewModel instance.
                ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ProofOfAddressStepViewModel.class), current, null, null, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, $composer, 0, 0);
                $composer.endReplaceableGroup();
                ProofOfAddressStepViewModel viewModel2 = (ProofOfAddressStepViewModel) viewModel;
                // Keyed on the ViewModel, so the effect starts once and restarts only if a
                // different ViewModel instance arrives.
                EffectsKt.LaunchedEffect(viewModel2, new ProofOfAddressScannerViewKt$ProofOfAddressScannerScreen$1(viewModel2, null), $composer, 72);
                // Reading the state's value during composition makes a new CaptureUiState trigger
                // recomposition of this screen.
                CaptureUiState captureUiState = (CaptureUiState) viewModel2.uiState.getValue();
                // The cast expects the state's data to be ProofOfAddressScannerViewData or null;
                // getTitle falls back to the generic title when it is null.
                ProofOfAddressScannerViewData viewData = (ProofOfAddressScannerViewData) captureUiState.data;
                String title = getTitle(viewModel2.uiState, $composer);
                BottomLogoState bottomLogoState = captureUiState.bottomLogoState;
                boolean shouldShowWaterMark = captureUiState.showWatermark;
                long contentColor = ColorPalette.primaryTextColor;
                long scrimColor = ColorPalette.scrimColor;
                // rememberComposableLambda keeps the content lambda's identity across
                // recompositions while still handing it the current viewData, state and view
                // model.
                ScreenView.ScreenScaffold(title, bottomLogoState, shouldShowWaterMark, true, 0L, contentColor, scrimColor, new ProofOfAddressCloseAction(viewModel2), false, ComposableLambdaKt.rememberComposableLambda(-1897065827, true, new ProofOfAddressContentLambda(viewData, captureUiState, viewModel2), $composer, 54), $composer, 805309440, 272);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // When the body read no state, endRestartGroup returns null and nothing is registered;
        // otherwise the lambda re-invokes this composable with the same $changed.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProofOfAddressScannerViewKt$ProofOfAddressScannerScreen$3($changed));
        }
    }

    public static final String getTitle(MutableState uiState, Composer composer) {
        int $changed = 0;
        composer.startReplaceGroup(-1076770233);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1076770233, $changed, -1, "com.gallerex.sdk.presentation.proofofaddress.getTitle (ProofOfAddressScannerView.kt:65)");
        }
        // getData can be null before the state is filled in, and a null viewData then drives both
        // the type lookup and the suffix lookup to their fallbacks.
        ProofOfAddressScannerViewData viewData = (ProofOfAddressScannerViewData) ((CaptureUiState) uiState.getValue()).getData();
        DocumentKind documentType = viewData != null ? viewData.getProofOfAddressType() : null;
        String documentTitle;
        // A null kind becomes -1; any ordinal whose table entry is not 1 to 4 also falls to the
        // default generic scanner title.
        switch (documentType == null ? -1 : ProofOfAddressScannerWhenMappings.documentTypeMap[documentType.ordinal()]) {
            case 1:
                // Each branch wraps its stringResource call in its own replace group, so a change
                // of document type swaps one group for another instead of reusing another branch's
                // slots.
                composer.startReplaceGroup(-71945976);
                String stringResource = StringResources_androidKt.stringResource(R.string.cc_driving_license, composer, 0);
                composer.endReplaceGroup();
                documentTitle = stringResource;
                break;
            case 2:
                composer.startReplaceGroup(-71944025);
                String stringResource2 = StringResources_androidKt.stringResource(R.string.cc_bank_statement, composer, 0);
                composer.endReplaceGroup();
                documentTitle = stringResource2;
                break;
            case 3:
                composer.startReplaceGroup(-71942171);
                String stringResource3 = StringResources_androidKt.stringResource(R.string.cc_tax_document, composer, 0);
                composer.endReplaceGroup();
                documentTitle = stringResource3;
                break;
            case 4:
                composer.startReplaceGroup(-71940379);
                String stringResource4 = StringResources_androidKt.stringResource(R.string.cc_utility_bill, composer, 0);
                composer.endReplaceGroup();
                documentTitle = stringResource4;
                break;
            default:
                composer.startReplaceGroup(-71938826);
                String stringResource5 = StringResources_androidKt.stringResource(R.string.cc_document_scanner_screen_title, composer, 0);
                composer.endReplaceGroup();
                documentTitle = stringResource5;
                break;
        }
        // The suffix lookup has its own group because it is skipped entirely when viewData is
        // null.
        composer.startReplaceGroup(142702327);
        String suffix = viewData == null ? null : getTitleSuffix(viewData, composer);
        composer.endReplaceGroup();
        // Null only happens when viewData is null; it becomes an empty string so the title is
        // never followed by the text "null".
        if (suffix == null) {
            suffix = "";
        }
        // For example, a utility bill with no side gives just the utility bill string, and with
        // the front side it gives that string, a space and the front suffix.
        String stringResource6 = documentTitle + suffix;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at entry; every path reaches this point, so the groups stay
        // balanced.
        composer.endReplaceGroup();
        return stringResource6;
    }

    /**
     * Returns a leading space plus the front or back label so the caller can append it directly; a
     * null or unmapped side gives an empty string.
     */
    public static final String getTitleSuffix(ProofOfAddressScannerViewData data, Composer $composer) {
        String stringResource;
        final String stringResource2;
        int $changed = 8;
        $composer.startReplaceGroup(-2026320517);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2026320517, $changed, -1, "com.gallerex.sdk.presentation.proofofaddress.getTitleSuffix (ProofOfAddressScannerView.kt:76)");
        }
        DocumentSide documentSide = data.getProofOfAddressSide();
        // A null side becomes -1; table value 1 means front, 2 means back, and any other value
        // means no suffix.
        int i2 = documentSide == null ? -1 : ProofOfAddressScannerWhenMappings.documentSideMap[documentSide.ordinal()];
        if (i2 == 1) {
            $composer.startReplaceGroup(591735483);
            stringResource = " " + StringResources_androidKt.stringResource(R.string.cc_document_scanner_screen_title_front_suffix, $composer, 0);
            $composer.endReplaceGroup();
            stringResource2 = stringResource;
        } else if (i2 != 2) {
            // An empty group is still opened and closed, so this branch takes up a group slot just
            // as the other two do.
            $composer.startReplaceGroup(1164049798);
            $composer.endReplaceGroup();
            stringResource2 = "";
        } else {
            $composer.startReplaceGroup(591738005);
            stringResource = " " + StringResources_androidKt.stringResource(R.string.cc_back, $composer, 0);
            $composer.endReplaceGroup();
            stringResource2 = stringResource;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return stringResource2;
    }
}
