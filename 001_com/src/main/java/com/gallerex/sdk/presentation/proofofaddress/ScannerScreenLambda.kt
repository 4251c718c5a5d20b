/*
 * Draws the proof-of-address camera view inside a BoxScope, but only when both the scanner view
 * data and its scannerMediator are present; otherwise nothing is drawn. The country label,
 * analysis result and display flags come straight from the scanner data and the screen state.
 * Dismissing the permission prompt pops the shared nav controller's back stack.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.CameraView

internal class ScannerScreenLambda(
    private val scannerState: ProofOfAddressScannerViewData?,
    private val screenState: ScreenState,
    private val viewModel: ProofOfAddressViewModel4,
) {
    @Composable
    operator fun BoxScope.invoke() {
        if (scannerState != null) {
            if (scannerState.scannerMediator != null) {
                // With no country or no resource id, the label falls back to empty text.
                val countryName =
                    scannerState.proofOfAddressCountry?.nameResourceId?.let { stringResource(it) }.orEmpty()
                CameraView(
                    text = countryName,
                    scannerMediator = scannerState.scannerMediator,
                    imageAnalyzingResult = scannerState.imageAnalyzingResult,
                    showTorch = scannerState.showInstructions,
                    showPreview = scannerState.showManualCaptureButton,
                    enableFlash = screenState.isLoading,
                    onPermissionDismissed = { BaseViewModel.navHostController().popBackStack() },
                )
            }
        }
    }
}
