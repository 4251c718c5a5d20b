/*
 * Shows the document scanner camera once view data and a scanner mediator both exist. The camera
 * gets the country name and the analysis result from the view data, a loading flag from the screen
 * state, and a back-stack pop for when permission is dismissed.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.CameraView

internal class DocumentScannerScreenContent(
    private val viewState: DocumentScannerViewData?,
    private val callbacks: ScreenState,
    private val navigation: DocumentScannerViewModel
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Nothing is drawn while the view data is null, and the same holds below when
        // scannerMediator is null.
        val viewState = viewState ?: return
        viewState.scannerMediator?.let { mediator ->
            CameraView(
                text = viewState.documentCountry.nameResourceId?.let { stringResource(it) }.orEmpty(),
                scannerMediator = mediator,
                imageAnalyzingResult = viewState.imageAnalyzingResult,
                useCase = null,
                showTorch = viewState.showInstructions,
                showPreview = viewState.showManualCaptureButton,
                enableFlash = false,
                allowPermission = callbacks.isLoading,
                onPermissionDismissed = PopBackStackAction(navigation)
            )
        }
    }
}
