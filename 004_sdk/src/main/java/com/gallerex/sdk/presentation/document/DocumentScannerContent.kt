/*
 * Draws the country-selection button inside a Box only when view data exists and carries a scanner
 * mediator; otherwise nothing is drawn. The screen style's title supplies the no-face issue text.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CompleteScreenState
import com.gallerex.sdk.presentation.common.composable.CountrySelectionButton

class DocumentScannerContent(private val uiState : DocumentScannerViewData?, private val screenStyle : CompleteScreenState, private val viewModel : DocumentScannerViewModel) {

    @Composable
    operator fun BoxScope.invoke() {
        uiState?.let {
            if (uiState.scannerMediator != null) {
                // A missing country or name resource gives an empty label. The trailing action
                // pops the navigation back stack, which returns to the previous screen.
                CountrySelectionButton(
                    countryName = uiState.documentCountry?.nameResourceId?.let { stringResource(it) } ?: "",
                    scannerMediatorState = uiState.scannerMediator,
                    imageAnalyzingResult = uiState.imageAnalyzingResult,
                    showInstructions = uiState.showInstructions,
                    showManualCaptureButton = uiState.showManualCaptureButton,
                    showNoFaceIssue = screenStyle.title,

                    ) { BaseViewModel.navHostController().popBackStack() }
            }
        }
    }
}
