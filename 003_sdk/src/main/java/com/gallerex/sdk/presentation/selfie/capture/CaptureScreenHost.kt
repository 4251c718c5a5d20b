/*
 * Renders the selfie capture content only through CameraBindGate, which is given the scanner
 * mediator read from the current UI state.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.capture.CameraBindGate
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

@Composable
fun SelfieCaptureViewModel.CaptureScreenHost() {
    val state = uiState.value
    // Null whenever cameraData is null, and it is passed to the gate as is.
    val scannerMediator = state.cameraData?.scannerMediator

    CameraBindGate(scannerMediator) {
        SelfieCaptureContent(this@CaptureScreenHost)
    }
}
