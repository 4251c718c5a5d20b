package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.capture.CameraBindGate
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel
import com.gallerex.sdk.presentation.document.DocumentScannerViewData

/**
 * Passes the scanner mediator of the current view data, if any, to [CameraBindGate].
 */
@Composable
internal fun DocumentCameraBindGate(
    viewModel: DocumentCaptureViewModel,
    content: @Composable () -> Unit,
) {
    // The cast allows null, so a missing or null documentViewData passes a null mediator to
    // CameraBindGate.
    val viewData = viewModel.uiState.value.documentViewData as DocumentScannerViewData?
    CameraBindGate(viewData?.scannerMediator, content)
}
