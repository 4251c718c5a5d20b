/*
 * Builds the quality-checker confirmation screen for a proof-of-address capture. It chooses the
 * main and secondary buttons from the view model's current capture state, then passes them to
 * ScreenScaffold together with the back, confirmation and viewport handlers. While
 * state.isProcessing is true, neither button is shown. Which buttons appear depends on whether the
 * local check's recognizer state is NoDocumentState.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData

internal class QualityCheckerContent(
    private val state: CaptureUiState,
    private val vm: ProofOfAddressViewModel2,
    private val activity: Activity
) {
    @Composable
    operator fun invoke() {
        val qualityCheckerTitle = stringResource(R.string.cc_doc_confirmation_title)
        val showBottomLogo = state.bottomLogoState
        val showHelpSection = state.showLogo
        // enableBack mirrors isProcessing, so the back icon and the document help section appear
        // only while processing.
        val enableBack = state.isProcessing
        val main = if (!state.isProcessing) {
            // The buttons are chosen from vm.captureState.value, while the title, the flags and
            // the viewport use the state parameter.
            val ui = vm.captureState.value
            // With no error and a NoDocumentState result, the main action is offered. Any error,
            // other recognizer state or null checker data instead shows the secondary-action text
            // wired to CountryListComposable. Non-scanner checker data makes the cast throw.
            if (ui.error == null && (ui.qualityCheckerData as ScannerQualityCheckerData?)?.localCheckingResult?.recognizerState == NoDocumentState.INSTANCE) {
                ButtonSettings(
                    buttonTextResId = R.string.cc_scanner_quality_checker_main_action_button_text,
                    onClick = MainActionClick(vm, activity)
                )
            } else {
                ButtonSettings(
                    buttonTextResId = R.string.cc_scanner_quality_checker_secondary_action_button_text,
                    onClick = CountryListComposable(ui, vm)
                )
            }
        } else {
            null
        }
        val secondary = if (!state.isProcessing) {
            val ui = vm.captureState.value
            // This check ignores ui.error. So an error together with NoDocumentState gives a
            // secondary button next to a main button that also carries the secondary text.
            if ((ui.qualityCheckerData as ScannerQualityCheckerData?)?.localCheckingResult?.recognizerState == NoDocumentState.INSTANCE) {
                ButtonSettings(
                    buttonTextResId = R.string.cc_scanner_quality_checker_secondary_action_button_text,
                    onClick = SecondaryActionClick(ui, vm)
                )
            } else {
                null
            }
        } else {
            null
        }
        ScreenScaffold(
            title = qualityCheckerTitle,
            backNavigationClick = CloseGuardAltLambda(state, vm),
            needConfirmationDialog = QualityCheckerContentLambda(state),
            mainAction = main,
            secondaryAction = secondary,
            viewPortContent = QualityCheckerContentRenderer(state, vm),
            showBackIcon = enableBack,
            showBottomLogo = showBottomLogo,
            helpSection = showHelpSection,
            showHelpSectionDocument = enableBack,
            showHelpSectionProofOfAddress = false,
            showShowHelpSectionDrivingLicenceAsProofOfAddress = false,
        )
    }
}
