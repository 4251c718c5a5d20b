/*
 * Composable that wraps the capture screen body in CameraCaptureContainer, passing the camera
 * controller read from the view model's current screen state, or null when that state is absent.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.capture.CameraCaptureContainer
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

class ProofOfAddressCaptureContentLambda(private val viewModel: ProofOfAddressViewModel) {
    @Composable
    operator fun invoke() {
        CameraCaptureContainer(cameraController = viewModel.uiState.value.screenState?.cameraController) {
            CaptureScreenBodyLambda(viewModel)()
        }
    }
}
